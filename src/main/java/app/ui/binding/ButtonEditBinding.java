/*
 * Holds a linear-layout root with one button and one editable text field. The constructor only
 * stores the views it is given, so callers must find them first; getRoot returns the linear
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

public final class ButtonEditBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final AppCompatButton button;

	public final AppCompatEditText editor;

	public ButtonEditBinding(final LinearLayout rootView, final AppCompatButton button, final AppCompatEditText editor) {
		this.rootView = rootView;
		this.button   = button;
		this.editor   = editor;
	}

	@Override
	public final View getRoot() {
		return this.rootView;
	}
}
