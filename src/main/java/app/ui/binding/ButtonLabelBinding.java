/*
 * Holds a linear-layout root with one button and one text label. The constructor does no lookup
 * and only stores the three views as given; getRoot returns the linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonLabelBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final AppCompatButton button;

	public final AppCompatTextView label;

	public ButtonLabelBinding(final LinearLayout rootView, final AppCompatButton button, final AppCompatTextView label) {
		this.rootView = rootView;
		this.button   = button;
		this.label    = label;
	}

	@Override
	public final View getRoot() {
		return this.rootView;
	}

}
