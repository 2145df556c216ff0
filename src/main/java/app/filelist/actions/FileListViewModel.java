package app.filelist.actions;

import androidx.lifecycle.h1_2;
import java.util.ArrayList;
import strings.StringDecoder;

public final class FileListViewModel extends h1_2 {
    public final String query = StringDecoder.decode("");

    public final ArrayList items = new ArrayList();
}
