/*
 * Holds the password prompt dialog's views: cancel and submit buttons, a loading text and the
 * PasswordEditText. The constructor stores the references unchanged, so a null argument stays a
 * null field. getRoot returns the LinearLayout used as the dialog content; the loading text is its
 * own view beside the input.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.pelvivik.scanner.ui.views.ed.PasswordEditText;

/** View binding of the password prompt dialog (layout bl). */
public final class PasswordPromptBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatButton cancelButton;
	public final AppCompatButton submitButton;
	public final AppCompatTextView loadingText;
	public final PasswordEditText passwordInput;

	public PasswordPromptBinding(final LinearLayout root, final AppCompatButton cancelButton, final AppCompatButton submitButton, final AppCompatTextView loadingText, final PasswordEditText passwordInput) {
		this.root = root;
		this.cancelButton = cancelButton;
		this.submitButton = submitButton;
		this.loadingText = loadingText;
		this.passwordInput = passwordInput;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
