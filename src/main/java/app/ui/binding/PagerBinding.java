/*
 * Binds the tabbed list host: inflate loads layout pager_host and bind looks up its eight child
 * views, failing with an exception that names the first id it cannot find. The constructor then
 * stores the root, title, five icons, tab strip and pager. getRoot returns the ConstraintLayout
 * that the caller adds to its own hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvivik.scanner.R;

import strings.StringDecoder;

/** View binding of the tabbed list host (title bar with its icons, type tabs, pager of lists). */
public final class PagerBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final AppCompatTextView titleText;
	public final AppCompatImageView actionIcon;
	public final AppCompatImageView selectIcon;
	public final AppCompatImageView sortIcon;
	public final AppCompatImageView closeIcon;
	public final AppCompatImageView scanIcon;
	public final TabLayout tabs;
	public final ViewPager2 pager;

	public PagerBinding(final ConstraintLayout root, final AppCompatTextView titleText, final AppCompatImageView actionIcon, final AppCompatImageView selectIcon,
			final AppCompatImageView sortIcon, final AppCompatImageView closeIcon, final AppCompatImageView scanIcon, final TabLayout tabs, final ViewPager2 pager) {
		this.root = root;
		this.titleText = titleText;
		this.actionIcon = actionIcon;
		this.selectIcon = selectIcon;
		this.sortIcon = sortIcon;
		this.closeIcon = closeIcon;
		this.scanIcon = scanIcon;
		this.tabs = tabs;
		this.pager = pager;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	public static PagerBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
		// With attach false the caller must add the returned root itself.
		return bind(inflater.inflate(R.layout.pager_host, parent, false));
	}

	public static PagerBinding bind(final View rootView) {
		// The order of these ids matches the casts in the constructor call below: views[0] is the
		// title and views[7] the pager, so reordering one list without the other puts views in the
		// wrong fields or throws ClassCastException.
		final int[] ids = { R.id.pager_title, R.id.pager_action, R.id.pager_select, R.id.pager_sort, R.id.pager_close, R.id.pager_scan, R.id.pager_tabs, R.id.pager };
		final View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// ViewBindings.findChildViewById searches below rootView, so an id held only by the
			// root itself is not matched.
			views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
			if (views[i] == null) {
				// The message is the decoded prefix joined to the full resource name of the id
				// that was not found, so the error points to the exact view, e.g. the pager_sort
				// entry.
				throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(ids[i])));
			}
		}
		// rootView must itself be a ConstraintLayout, or this cast throws.
		return new PagerBinding((ConstraintLayout) rootView, (AppCompatTextView) views[0], (AppCompatImageView) views[1], (AppCompatImageView) views[2],
				(AppCompatImageView) views[3], (AppCompatImageView) views[4], (AppCompatImageView) views[5], (TabLayout) views[6], (ViewPager2) views[7]);
	}
}
