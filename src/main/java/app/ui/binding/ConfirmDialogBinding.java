/*
 * Holds the views of a confirm dialog layout: the root LinearLayout, a close image, and positive
 * and negative buttons, all passed to the constructor. getRoot returns the root for ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** View binding of the confirm dialog (layout bd). */
public final class ConfirmDialogBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatImageView closeButton;
	public final AppCompatButton positiveButton;
	public final AppCompatButton negativeButton;

	public ConfirmDialogBinding(final LinearLayout root, final AppCompatImageView closeButton, final AppCompatButton positiveButton, final AppCompatButton negativeButton) {
		this.root = root;
		this.closeButton = closeButton;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
