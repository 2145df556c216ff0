/*
 * Forwards a view click to the file list fragment, running its back action or its search action
 * depending on the kind given at construction.
 */
package app.filelist.actions;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    // Selects which fragment action the click is forwarded to
    public final int kind;
    public final FileListFragment host;

    public ClickListener(FileListFragment fileListFragment, int i) {
        this.kind = i;
        this.host = fileListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FileListFragment fileListFragment = this.host;
        // Kind 0 means back; every other value runs the search and hands it the clicked view.
        switch (i) {
            case 0:
                fileListFragment.onBackClicked();
                return;
            default:
                fileListFragment.onSearch(view);
                return;
        }
    }
}
