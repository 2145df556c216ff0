package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.SearchBarBinding2;

/** View binding of the import tab (layout bw): title bar, list of pending files, list of import actions. */
public final class FragmentPdfImportBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final RecyclerView pendingList;
	public final RecyclerView importedList;
	public final SearchBarBinding2 searchBar;

	public FragmentPdfImportBinding(final ConstraintLayout root, final RecyclerView pendingList, final RecyclerView importedList, final SearchBarBinding2 searchBar) {
		this.root = root;
		this.pendingList = pendingList;
		this.importedList = importedList;
		this.searchBar = searchBar;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
