/*
 * Runs the fragment's search when the soft keyboard reports its search action on a text field, and
 * leaves every other editor action unhandled.
 */
package app.filelist.actions;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final FileListFragment host;

    public EditorActionListener(FileListFragment fileListFragment) {
        this.host = fileListFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean booleanValue;
        FileListFragment fileListFragment = this.host;
        // 3 is the IME search action
        if (3 == i) {
            fileListFragment.onSearch(textView);
            booleanValue = true;
        } else {
            booleanValue = false;
        }
        // True tells the framework the action was consumed; false lets the default handling for
        // other actions go ahead.
        return booleanValue;
    }
}
