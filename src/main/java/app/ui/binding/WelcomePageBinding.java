/*
 * Holds the welcome screen's views: a ProgressBar, a ContentLoadingProgressBar and a progress
 * label. The constructor stores them unchanged, and getRoot returns the ConstraintLayout.
 * ContentLoadingProgressBar applies AndroidX's minimum delay before it shows and a minimum time
 * once shown, so a very short load may never display the spinner.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/** View binding of the welcome screen (progress bar, spinner shown first, progress label). */
public final class WelcomePageBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final ProgressBar progressBar;
	public final ContentLoadingProgressBar introView;
	public final AppCompatTextView progressLabel;

	public WelcomePageBinding(final ConstraintLayout root, final ProgressBar progressBar, final ContentLoadingProgressBar introView, final AppCompatTextView progressLabel) {
		this.root = root;
		this.progressBar = progressBar;
		this.introView = introView;
		this.progressLabel = progressLabel;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
