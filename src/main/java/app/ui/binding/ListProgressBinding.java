/*
 * Binds a constraint-layout panel made of a nested search bar, a progress bar and a recycler list.
 * bind finds the search bar's root view and binds it with SearchBarBinding.bind. It then looks up
 * the progress bar and the list, tracking the current id so that a missing view is reported by its
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class ListProgressBinding implements ViewBinding {

	public final ConstraintLayout rootView;

	public final SearchBarBinding searchBar;

	public final ProgressBar progress;

	public final RecyclerView list;

	public ListProgressBinding(final ConstraintLayout rootView, final SearchBarBinding searchBar, final ProgressBar progress, final RecyclerView list) {
		this.rootView = rootView;
		this.searchBar = searchBar;
		this.progress = progress;
		this.list = list;
	}

	@Override
	public final View getRoot() {
		return this.rootView;
	}

	public static ListProgressBinding bind(final View rootView) {
		int id = R.id.k0;
		final View searchBarView = ViewBindings.findChildViewById(rootView, id);
		if (searchBarView != null) {
			// A missing child inside the search bar throws from SearchBarBinding.bind, naming that
			// child, before the progress bar is looked up.
			final SearchBarBinding searchBar = SearchBarBinding.bind(searchBarView);
			id = R.id.o1;
			final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.o1);
			if (progress != null) {
				id = R.id.ot;
				final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.ot);
				if (list != null) {
					return new ListProgressBinding((ConstraintLayout) rootView, searchBar, progress, list);
				}
			}
		}
		// For example, if only the list is absent, id is R.id.ot here.
		throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
	}
}
