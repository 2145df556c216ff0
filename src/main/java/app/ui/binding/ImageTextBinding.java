/*
 * Inflates or binds a row layout of four image views and two text views on a constraint-layout
 * root. bind looks up the six children in a fixed order and tracks the id under lookup, so the
 * NullPointerException it throws names the first one missing. Both inflate overloads inflate the
 * same layout without attaching it and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {

	public final int kind;

	public final ConstraintLayout root;

	public final AppCompatImageView icon1;

	public final AppCompatImageView icon2;

	public final AppCompatImageView icon3;

	public final AppCompatImageView icon4;

	public final AppCompatTextView title;

	public final AppCompatTextView subtitle;

	public ImageTextBinding(final ConstraintLayout root, final AppCompatImageView icon1, final AppCompatImageView icon2, final AppCompatImageView icon3, final AppCompatImageView icon4, final AppCompatTextView title, final AppCompatTextView subtitle, final int kind) {
		this.kind = kind;

		this.root     = root;
		this.icon1    = icon1;
		this.icon2    = icon2;
		this.icon3    = icon3;
		this.icon4    = icon4;
		this.title    = title;
		this.subtitle = subtitle;
	}

	public static ImageTextBinding bind(final View rootView) {
		// Lookup runs icon1 to icon4, then title, then subtitle. id is updated before each lookup,
		// so it always names the view that failed.
		int id = R.id.id;
		final AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.id);
		if (icon1 != null) {
			id = R.id.ip;
			final AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ip);
			if (icon2 != null) {
				id = R.id.is_;
				final AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.is_);
				if (icon3 != null) {
					id = R.id.jg;
					final AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.jg);
					if (icon4 != null) {
						id = R.id.ss;
						final AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ss);
						if (title != null) {
							id = R.id.su;
							final AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.su);
							if (subtitle != null) {
								// kind is fixed at 1 here; getRoot returns the root for any kind.
								return new ImageTextBinding((ConstraintLayout) rootView, icon1, icon2, icon3, icon4, title, subtitle, /*kind*/1);
							}
						}
					}
				}
			}
		}

		// Reached when any lookup returns null. For example, if all four icons are found but the
		// title is not, id holds R.id.ss.
		throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
	}

	@Override
	public final View getRoot() {
		switch( this.kind ) {
			default:
				return this.root;
		}
	}

	/** Inflates the row into any parent (not attached). */
	public static ImageTextBinding inflate(final LayoutInflater inflater, final android.view.ViewGroup parent) {
		// Passing false keeps the row detached from parent; the parent only supplies layout
		// parameters.
		return ImageTextBinding.bind(inflater.inflate(R.layout.c1, parent, false));
	}

	/**
	 * Has the same body as the ViewGroup overload. Java picks this more specific overload for a
	 * RecyclerView argument, and the result is identical.
	 */
	public static ImageTextBinding inflate(final LayoutInflater inflater, final RecyclerView parent) {
		return ImageTextBinding.bind(inflater.inflate(R.layout.c1, parent, false));
	}
}
