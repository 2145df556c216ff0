/*
 * Holds a constraint-layout root with two image views and a text label, plus a kind value that
 * getRoot ignores.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {

	public final int kind;

	public final ConstraintLayout root;

	public final AppCompatImageView icon;

	public final AppCompatTextView label;

	public final AppCompatImageView badge;

	/**
	 * The badge comes before the label in the argument list. The two have different types, so
	 * swapping them does not compile.
	 */
	public ImagePairBinding(final ConstraintLayout root, final AppCompatImageView icon, final AppCompatImageView badge, final AppCompatTextView label, final int kind) {
		this.kind = kind;

		this.root  = root;
		this.icon  = icon;
		this.badge = badge;
		this.label = label;
	}

	@Override
	public final View getRoot() {
		switch( this.kind ) {
			default:
				return this.root;
		}
	}
}
