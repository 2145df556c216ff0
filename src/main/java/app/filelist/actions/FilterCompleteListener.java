/*
 * Finishes a list filtering pass. Once the filter reports its result count, it hides the soft
 * keyboard for the stored view and takes focus off the fragment's search field. It then asks the
 * fragment to show the filtered result for that count.
 */
package app.filelist.actions;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatEditText;

import strings.StringDecoder;

import app.ui.binding.FileListBinding;

public final class FilterCompleteListener implements Filter.FilterListener {
    public final View view;
    public final FileListFragment host;

    public FilterCompleteListener(View view, FileListFragment fileListFragment) {
        this.view = view;
        this.host = fileListFragment;
    }

    @Override
    public final void onFilterComplete(int i) {
        FileListFragment fileListFragment;
        View view = this.view;
        Object systemService = view.getContext().getSystemService(StringDecoder.decode(""));
        // A service of another type, or none at all, yields null, so the keyboard step is skipped
        // rather than failing the cast.
        final InputMethodManager inputMethodManager2 = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager2 != null) {
            // Flags value 0 asks for a plain hide with no extra conditions.
            inputMethodManager2.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        fileListFragment = this.host;
        ((AppCompatEditText) ((FileListBinding) fileListFragment.getBinding()).searchLayout.searchInput).clearFocus();
        // The count from the filter is passed through unchanged.
        fileListFragment.showFilterResult(i);
    }
}
