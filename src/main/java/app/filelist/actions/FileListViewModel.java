/*
 * Holds the file list screen's query string, set once at construction, and a mutable untyped list
 * of items.
 */
package app.filelist.actions;

import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import common.StringDecoder;

public final class FileListViewModel extends ViewModel {
    public final String query = StringDecoder.decode("");

    public final ArrayList items = new ArrayList();
}
