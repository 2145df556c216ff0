/*
 * Gives the password dialog's code typed access to its two buttons, file name and error texts and
 * the PasswordEditText input. The constructor stores each view as given, without checks, and
 * getRoot returns the LinearLayout that becomes the dialog content. The error text is a separate
 * view, so a failed entry can be reported without touching the input.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.pelvivik.scanner.ui.views.ed.PasswordEditText;

/** View binding of the password dialog (layout be). */
public final class PasswordDialogBinding implements ViewBinding {

	public final LinearLayout rootLayout;
	public final AppCompatButton cancelButton;
	public final AppCompatButton confirmButton;
	public final AppCompatTextView fileNameText;
	public final AppCompatTextView errorText;
	public final PasswordEditText passwordInput;

	public PasswordDialogBinding(final LinearLayout rootLayout, final AppCompatButton cancelButton, final AppCompatButton confirmButton, final AppCompatTextView fileNameText, final AppCompatTextView errorText, final PasswordEditText passwordInput) {
		this.rootLayout = rootLayout;
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.fileNameText = fileNameText;
		this.errorText = errorText;
		this.passwordInput = passwordInput;
	}

	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
