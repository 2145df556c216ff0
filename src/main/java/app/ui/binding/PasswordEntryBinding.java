/*
 * Holds the views of the password entry dialog: a cancel button, a confirm button and the
 * PasswordEditText. The constructor keeps each reference exactly as passed, with no lookups or
 * checks. getRoot returns the LinearLayout that the dialog shows as its content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.pelvivik.scanner.ui.views.ed.PasswordEditText;

/** View binding of the password entry dialog (layout bn). */
public final class PasswordEntryBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatButton cancelButton;
	public final AppCompatButton confirmButton;
	public final PasswordEditText passwordInput;

	public PasswordEntryBinding(final LinearLayout root, final AppCompatButton cancelButton, final AppCompatButton confirmButton, final PasswordEditText passwordInput) {
		this.root = root;
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.passwordInput = passwordInput;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
