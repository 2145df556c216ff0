/*
 * Binds the PDF viewer's top panel so that viewer code written against several binding shapes can
 * use it through one type. The constructor stores the real views, then points a second set of
 * names at the same objects. It also builds eight detached Views for fields this layout has no
 * view for, so callers can set their visibility or listeners without null checks. getRoot returns
 * the panel's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the PDF viewer top panel (title row, search row, tool icons). */
public final class ThumbnailPanelBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final AppCompatButton button;
	public final AppCompatImageView backButton;
	public final AppCompatImageView thirdIcon;
	public final ConstraintLayout searchLayout;
	public final ConstraintLayout titleLayout;
	public final AppCompatEditText searchInput;
	public final AppCompatImageView searchButton;
	public final AppCompatImageView iconThree;
	public final AppCompatImageView iconFour;
	public final AppCompatImageView iconTwo;
	public final AppCompatImageView iconOne;
	public final AppCompatImageView iconFive;
	public final AppCompatTextView title;
	// Other names the viewer code uses for the views above.
	public final ConstraintLayout searchBar;
	public final ConstraintLayout titleBar;
	public final AppCompatEditText inputView;
	public final AppCompatImageView actionButton;
	// Page-editing controls this panel layout does not have: stand-alone views, so that showing or hiding them does nothing.
	public final View rotateUpAll;
	public final View rotateDownAll;
	public final View rotateUp;
	public final View deletePages;
	public final View thumbnailSelectAll;
	public final View message;
	public final View close;
	public final View toolPanel;

	public ThumbnailPanelBinding(final ConstraintLayout root, final AppCompatButton button, final AppCompatImageView backButton, final AppCompatImageView thirdIcon, final ConstraintLayout searchLayout, final ConstraintLayout titleLayout, final AppCompatEditText searchInput, final AppCompatImageView searchButton, final AppCompatImageView iconThree, final AppCompatImageView iconFour, final AppCompatImageView iconTwo, final AppCompatImageView iconOne, final AppCompatImageView iconFive, final AppCompatTextView title) {
		this.root = root;
		this.button = button;
		this.backButton = backButton;
		this.thirdIcon = thirdIcon;
		this.searchLayout = searchLayout;
		this.titleLayout = titleLayout;
		this.searchInput = searchInput;
		this.searchButton = searchButton;
		this.iconThree = iconThree;
		this.iconFour = iconFour;
		this.iconTwo = iconTwo;
		this.iconOne = iconOne;
		this.iconFive = iconFive;
		this.title = title;
		// Plain reference copies, so a change made through an alias, such as hiding searchBar,
		// acts on the same laid-out view.
		this.searchBar = searchLayout;
		this.titleBar = titleLayout;
		this.inputView = searchInput;
		this.actionButton = searchButton;
		// Each View is new, built from root's context, and never added to a parent, so a null root
		// fails here on getContext. Because these views never reach the screen, they receive no
		// touches and a click listener set on them never fires. Every construction makes eight
		// fresh views, so the binding instances do not share them.
		this.rotateUpAll = new View(root.getContext());
		this.rotateDownAll = new View(root.getContext());
		this.rotateUp = new View(root.getContext());
		this.deletePages = new View(root.getContext());
		this.thumbnailSelectAll = new View(root.getContext());
		this.message = new View(root.getContext());
		this.close = new View(root.getContext());
		this.toolPanel = new View(root.getContext());
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
