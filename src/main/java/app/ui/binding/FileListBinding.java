/*
 * Binds the file_list layout: a nested search bar wrapped by SearchBarBinding2.bind, a progress
 * bar, and the result RecyclerView under a ConstraintLayout root. inflate inflates without
 * attaching and hands off to bind. bind looks up the three children by id in order and throws
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.scanner.R;

import strings.StringDecoder;

/** View binding of the search screen over the file lists (search bar, progress, result list). */
public final class FileListBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final SearchBarBinding2 searchLayout;
	public final ProgressBar progress;
	public final RecyclerView list;

	public FileListBinding(final ConstraintLayout root, final SearchBarBinding2 searchLayout, final ProgressBar progress, final RecyclerView list) {
		this.root = root;
		this.searchLayout = searchLayout;
		this.progress = progress;
		this.list = list;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	public static FileListBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
		// attachToRoot is false, so the caller attaches the returned root.
		return bind(inflater.inflate(R.layout.file_list, parent, false));
	}

	public static FileListBinding bind(final View rootView) {
		// id tracks the lookup in progress, so the failure message names the id that was not
		// found. For example, it names o1 when ru exists but the progress bar does not.
		int id = R.id.ru;
		final View searchView = ViewBindings.findChildViewById(rootView, id);
		if (searchView != null) {
			id = R.id.o1;
			final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
			if (progress != null) {
				id = R.id.ot;
				final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
				if (list != null) {
					// The search view is wrapped only after all three lookups succeed, so a
					// missing progress bar or list throws before any nested binding is made.
					return new FileListBinding((ConstraintLayout) rootView, SearchBarBinding2.bind(searchView), progress, list);
				}
			}
		}
		throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
	}
}
