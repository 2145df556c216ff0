/*
 * Holds the views of one recycle bin row so a list adapter can fill the row without further
 * lookups. inflate builds a row from layout c0 and collects its five child views by id, and the
 * constructor only stores them. getRoot hands the ConstraintLayout to the adapter, which attaches
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelvivik.scanner.R;

/** View binding of a recycle bin row (layout c0). */
public final class ItemTrashBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final AppCompatImageView lockIcon;
	public final AppCompatImageView checkBox;
	public final AppCompatImageView thumbnail;
	public final AppCompatTextView subtitle;
	public final AppCompatTextView title;

	public ItemTrashBinding(final ConstraintLayout root, final AppCompatImageView lockIcon, final AppCompatImageView checkBox, final AppCompatImageView thumbnail, final AppCompatTextView subtitle, final AppCompatTextView title) {
		this.root = root;
		this.lockIcon = lockIcon;
		this.checkBox = checkBox;
		this.thumbnail = thumbnail;
		this.subtitle = subtitle;
		this.title = title;
	}

	/** Inflates a row under parent (not attached to it) and binds its views. */
	public static ItemTrashBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		// Passing parent with attach false lets the row take its layout params from the parent
		// without being added to it.
		View view = inflater.inflate(R.layout.c0, parent, false);
		// No id is checked here, so a view absent from the layout leaves its field null rather
		// than failing at once as PagerBinding.bind does; a view of another type fails with a
		// ClassCastException.
		return new ItemTrashBinding((ConstraintLayout) view, view.findViewById(R.id.ip), view.findViewById(R.id.j9),
				view.findViewById(R.id.jg), view.findViewById(R.id.ss), view.findViewById(R.id.su));
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
