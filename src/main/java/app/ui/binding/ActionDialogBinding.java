/*
 * Holds the views of a dialog layout: the root LinearLayout, cancel and confirm buttons, a message
 * text, and a nested ImageTextBinding for the file row. It is built only through its constructor,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the file details dialog (layout bb). */
public final class ActionDialogBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatButton cancelButton;
	public final AppCompatButton confirmButton;
	/**
	 * This is a binding of its own rather than a single view.
	 */
	public final ImageTextBinding fileItem;
	public final AppCompatTextView messageText;

	public ActionDialogBinding(final LinearLayout root, final AppCompatButton cancelButton, final AppCompatButton confirmButton, final ImageTextBinding fileItem, final AppCompatTextView messageText) {
		this.root = root;
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.fileItem = fileItem;
		this.messageText = messageText;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
