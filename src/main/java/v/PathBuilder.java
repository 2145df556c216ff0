package v;

import android.os.Environment;

import java.io.File;

/**
 * Builds file paths and addresses: {@code of}/{@code startWith} give a StringBuilder to append to;
 * {@code canonicalize} turns an output file name into its absolute path in the public documents folder.
 * s5.PathUtil is the same class.
 */
public class PathBuilder {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startWith(String start) {
        return new StringBuilder(start);
    }

    public static String canonicalize(String name) {
        File file = new File(name);
        if (!file.isAbsolute()) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            dir.mkdirs();
            file = new File(dir, name.replace(File.separatorChar, '_'));
        }
        return file.getAbsolutePath();
    }
}
