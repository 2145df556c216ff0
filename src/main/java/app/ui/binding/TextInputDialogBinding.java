/*
 * Holds the text input dialog's title and its negative and positive buttons for the dialog code to
 * label and wire. The constructor stores the views as given, with no checks. getRoot returns the
 * LinearLayout that serves as the dialog content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the text input dialog (layout bj). */
public final class TextInputDialogBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatButton negativeButton;
	public final AppCompatButton positiveButton;
	public final AppCompatTextView title;

	public TextInputDialogBinding(final LinearLayout root, final AppCompatButton negativeButton, final AppCompatButton positiveButton, final AppCompatTextView title) {
		this.root = root;
		this.negativeButton = negativeButton;
		this.positiveButton = positiveButton;
		this.title = title;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
