/*
 * Holds the rating dialog's views: an icon, one button and an AppCompatRatingBar that the dialog
 * code reads or watches. The constructor stores them as given, with no checks. getRoot returns the
 * ConstraintLayout that the dialog shows.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the rating dialog (layout bi). */
public final class RatingBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final AppCompatImageView icon;
	public final AppCompatButton button;
	public final AppCompatRatingBar ratingBar;

	public RatingBinding(final ConstraintLayout root, final AppCompatImageView icon, final AppCompatButton button, final AppCompatRatingBar ratingBar) {
		this.root = root;
		this.icon = icon;
		this.button = button;
		this.ratingBar = ratingBar;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
