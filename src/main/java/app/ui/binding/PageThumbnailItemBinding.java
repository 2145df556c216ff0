/*
 * Gives the page thumbnail row's views typed fields, with a second set of names pointing at the
 * same objects. Because each alias is assigned from its constructor argument, root and rootLayout,
 * selectionBorder and selectionImage, and container and thumbnailImage are identical references. A
 * change made through either name, such as a visibility or an image, shows on the one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of a page thumbnail row (layout c7). */
public final class PageThumbnailItemBinding implements ViewBinding {

	public final ConstraintLayout rootLayout;
	public final AppCompatImageView thumbnailImage;
	public final AppCompatImageView selectionImage;
	public final ProgressBar progressBar;
	public final AppCompatTextView pageNumberText;
	public final ConstraintLayout root;
	// Other names the thumbnail code uses: the selection frame and the page image.
	public final AppCompatImageView selectionBorder;
	public final AppCompatImageView container;

	public PageThumbnailItemBinding(final ConstraintLayout rootLayout, final AppCompatImageView thumbnailImage, final AppCompatImageView selectionImage, final ProgressBar progressBar, final AppCompatTextView pageNumberText) {
		this.rootLayout = rootLayout;
		this.thumbnailImage = thumbnailImage;
		this.selectionImage = selectionImage;
		this.progressBar = progressBar;
		this.pageNumberText = pageNumberText;
		// root, selectionBorder and container are copies of the references, not new views, so they
		// stay equal to the first fields for the life of the binding.
		this.root = rootLayout;
		this.selectionBorder = selectionImage;
		this.container = thumbnailImage;
	}

	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
