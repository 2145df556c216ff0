/*
 * Holds the views of the file item menu sheet: a root LinearLayout, ten ConstraintLayout areas
 * from badge to move, three image views, a menu LinearLayout, and label, summary and title texts.
 * All eighteen are passed to the constructor in one fixed order, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the file item menu sheet (layout b3). */
public final class ItemBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatImageView pinToggle;
	public final ConstraintLayout badge;
	public final ConstraintLayout icon;
	public final ConstraintLayout titleRow;
	public final ConstraintLayout status;
	public final ConstraintLayout share;
	public final ConstraintLayout more;
	public final ConstraintLayout openButton;
	public final ConstraintLayout renameButton;
	public final ConstraintLayout deleteButton;
	public final ConstraintLayout moveButton;
	public final AppCompatImageView actionIcon;
	public final AppCompatImageView typeIcon;
	public final LinearLayout menuButton;
	public final AppCompatTextView labelText;
	public final AppCompatTextView summaryText;
	public final AppCompatTextView titleText;

	/**
	 * Arguments are matched only by position, and many share a type: ten ConstraintLayouts, three
	 * image views and three text views. A swapped pair still compiles, so keep the argument order
	 * the same as the field order.
	 */
	public ItemBinding(final LinearLayout root, final AppCompatImageView pinToggle, final ConstraintLayout badge, final ConstraintLayout icon, final ConstraintLayout titleRow, final ConstraintLayout status, final ConstraintLayout share, final ConstraintLayout more, final ConstraintLayout openButton, final ConstraintLayout renameButton, final ConstraintLayout deleteButton, final ConstraintLayout moveButton, final AppCompatImageView actionIcon, final AppCompatImageView typeIcon, final LinearLayout menuButton, final AppCompatTextView labelText, final AppCompatTextView summaryText, final AppCompatTextView titleText) {
		this.root = root;
		this.pinToggle = pinToggle;
		this.badge = badge;
		this.icon = icon;
		this.titleRow = titleRow;
		this.status = status;
		this.share = share;
		this.more = more;
		this.openButton = openButton;
		this.renameButton = renameButton;
		this.deleteButton = deleteButton;
		this.moveButton = moveButton;
		this.actionIcon = actionIcon;
		this.typeIcon = typeIcon;
		this.menuButton = menuButton;
		this.labelText = labelText;
		this.summaryText = summaryText;
		this.titleText = titleText;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
