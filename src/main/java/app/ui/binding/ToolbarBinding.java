/*
 * Holds a constraint-layout root with an image and two more views, set by two constructors that
 * take their arguments in different orders. getLayout and getRoot return the same root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

	public final int kind;

	public final ConstraintLayout root;

	public final View bottomDivider;

	public final AppCompatImageView image;

	public final View topDivider;

	public final ConstraintLayout getLayout() {
		return this.root;
	}


	@Override
	public final View getRoot() {
		switch( this.kind ) {
			default:
				return this.root;
		}
	}
	/**
	 * Fixes kind at 1, takes an edit text in the bottomDivider slot and takes an image view in the
	 * topDivider slot.
	 */
	public ToolbarBinding(final ConstraintLayout root, final AppCompatEditText bottomDivider, final AppCompatImageView image, final AppCompatImageView topDivider) {
		this.kind = 1;

		this.root         = root;
		this.bottomDivider = bottomDivider;
		this.image         = image;
		this.topDivider    = topDivider;
	}


	/**
	 * Takes image, then top, then bottom, unlike the other constructor. It lets the caller choose
	 * kind, which getRoot ignores.
	 */
	public ToolbarBinding(final ConstraintLayout root, final AppCompatImageView image, final View topDivider, final View bottomDivider, final int kind) {
		this.kind = kind;

		this.root         = root;
		this.image         = image;
		this.topDivider    = topDivider;
		this.bottomDivider = bottomDivider;
	}
}
