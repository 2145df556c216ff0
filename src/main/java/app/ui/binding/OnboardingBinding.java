/*
 * Gives the code that shows the onboarding dialog typed access to its close image, action button
 * and two texts. The constructor stores each view as given, with no checks, and getRoot returns
 * the LinearLayout that the dialog displays as its content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the onboarding dialog (layout b8). */
public final class OnboardingBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatImageView closeImage;
	public final AppCompatButton actionButton;
	public final AppCompatTextView messageText;
	public final AppCompatTextView titleText;

	public OnboardingBinding(final LinearLayout root, final AppCompatImageView closeImage, final AppCompatButton actionButton, final AppCompatTextView messageText, final AppCompatTextView titleText) {
		this.root = root;
		this.closeImage = closeImage;
		this.actionButton = actionButton;
		this.messageText = messageText;
		this.titleText = titleText;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
