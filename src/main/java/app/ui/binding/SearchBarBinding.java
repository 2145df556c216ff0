/*
 * Binds a search bar on a constraint-layout root in one of two forms. bind and the four-argument
 * constructor hold an icon and a text label and leave inputField and clearButton null. The
 * three-argument constructor, used for an editable bar, sets kind to 3 and stores the edit text
 * and icon under both names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {

	public final int kind;

	public final ConstraintLayout root;

	/**
	 * Typed as TextView so it can hold either the text label or the edit text.
	 */
	public final TextView label;

	public final AppCompatImageView icon;

	/** The search text of a dialog's search bar (kind 3), else null. */
	public final AppCompatEditText inputField;

	/** The clear icon of a dialog's search bar (kind 3), else null. */
	public final AppCompatImageView clearButton;

	public SearchBarBinding(final ConstraintLayout root, final AppCompatImageView icon, final AppCompatTextView label, final int kind) {
		this.inputField = null;
		this.clearButton = null;
		this.kind = kind;

		this.root = root;
		this.icon = icon;
		this.label = label;
	}

	/**
	 * Here inputField and clearButton refer to the same objects as label and icon.
	 */
	public SearchBarBinding(final ConstraintLayout root, final AppCompatEditText label, final AppCompatImageView icon) {
		this.kind = 3;

		this.root  = root;
		this.label = label;
		this.icon  = icon;
		this.inputField = label;
		this.clearButton = icon;
	}

	@Override
	public final View getRoot() {
		switch( this.kind ) {
			default:
				return this.root;
		}
	}


	/**
	 * Looks up the icon, then the label. The thrown exception names whichever id failed, for
	 * example R.id.sg when only the label is missing.
	 */
	public static SearchBarBinding bind(final View rootView) {
		int id = R.id.ie;
		final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ie);
		if (icon != null) {
			id = R.id.sg;
			final AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sg);
			if (label != null) {
				// kind 2 marks the bound form; getRoot returns root for every kind.
				return new SearchBarBinding((ConstraintLayout) rootView, icon, label, /*kind*/2);
			}
		}
		throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
	}
}
