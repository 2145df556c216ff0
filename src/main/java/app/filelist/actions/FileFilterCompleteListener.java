/*
 * Forwards the match count of a finished list filter to the fragment, but only while the
 * fragment's filterQuery is neither null nor empty; otherwise the count is dropped.
 */
package app.filelist.actions;

import android.text.TextUtils;
import android.widget.Filter;

public final class FileFilterCompleteListener implements Filter.FilterListener {
    public final FileListFragment fragment;

    public FileFilterCompleteListener(FileListFragment fileListFragment) {
        this.fragment = fileListFragment;
    }

    @Override
    public final void onFilterComplete(int i) {
        FileListFragment fragment = this.fragment;
        if (TextUtils.isEmpty(fragment.filterQuery)) return;
        fragment.showResults(i);
    }
}
