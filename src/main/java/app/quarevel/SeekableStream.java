/*
 * Gives the PDF library a seekable view of a forward-only input stream opened from a file path or
 * a content Uri. position and length are tracked by hand: read advances position, and an unknown
 * length (-1) is learned once the stream reaches its end. seek moves forward by skipping and moves
 * backward by skipping a negative count; once that fails, the stream is reopened from its source
 * and skipped forward from the start.
 */
package app.quarevel;

import android.content.Context;
import android.net.Uri;

import com.artifex.mupdf.fitz.SeekableInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SeekableStream implements SeekableInputStream {
    public long length;
    public long position;
    public InputStream stream;
    public boolean skipUnsupported = false;
    // where the stream came from, to open it again when it can't skip backwards
    private String path;
    private Context context;
    private Uri uri;

    public SeekableStream(String path) {
        try {
            long fileLength;
            // The file's available() count is taken as its length, and any IOException, such as a
            // missing file, is rethrown unchecked.
            FileInputStream fileInputStream = new FileInputStream(new File(path));
            this.path = path;
            int available = fileInputStream.available();
            if (available < 0) {
                fileLength = -1;
            } else {
                fileLength = (long) available;
            }
            this.length = fileLength;
            this.stream = fileInputStream;
            this.position = 0;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final void replaceStream(InputStream inputStream) {
        try {
            InputStream previous = this.stream;
            if (previous != null) {
                previous.close();
                this.stream = null;
            }
            this.stream = inputStream;
            // position is reset to 0 here, so a caller that needs another position must set it
            // afterwards, as seek does.
            this.position = 0;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public SeekableStream(Context context, Uri uri) throws IOException {
        long streamLength;
        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
        this.context = context;
        this.uri = uri;
        // If the resolver returns null, no stream is set and length stays 0.
        if (openInputStream != null) {
            int available = openInputStream.available();
            // a content stream may report nothing available yet: its length is then unknown
            if (available <= 0) {
                streamLength = -1;
            } else {
                streamLength = (long) available;
            }
            this.length = streamLength;
            replaceStream(openInputStream);
        }
    }

    @Override
    public final long position() {
        return this.position;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int read = this.stream.read(buffer);
        if (read > 0) {
            this.position += (long) read;
        } else if (read < 0) {
            long currentLength = this.length;
            if (currentLength < 0) {
                // At end of stream an unknown length becomes the position reached.
                this.length = this.position;
            }
        }
        return read;
    }

    @Override
    public final long seek(long offset, int whence) throws IOException {
        long target;
        // whence follows the usual seek codes: 0 counts from the start, 1 from the current
        // position and 2 from the end; any other value leaves position where it is.
        if (whence == 0) {
            target = offset;
        } else if (whence == 1) {
            target = this.position + offset;
        } else if (whence == 2) {
            // Unknown length: read to the end to find it.
            if (this.length < 0) {
                // Reading to the end also moves position there, so a negative offset then takes
                // the backward path below; for example, seek(-100, 2) on a 5000-byte stream reads
                // to 5000 and then goes back to 4900.
                byte[] buffer = new byte[16384];
                while (true) {
                    int read = this.stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    this.position += (long) read;
                }
                this.length = this.position;
            }
            target = this.length + offset;
        } else {
            target = this.position;
        }
        long current = this.position;
        // Example: at position 1000, seek(200, 0) first tries skip(-800). If the stream skips
        // anything other than -800, or throws, skipUnsupported stays set for good, the source is
        // reopened, and skip(200) lands at 200.
        if (target < current) {
            if (!this.skipUnsupported) {
                try {
                    // a stream that can't go back may skip nothing instead of failing
                    if (this.stream.skip(target - current) != target - current) {
                        this.skipUnsupported = true;
                    }
                } catch (IOException e) {
                    this.skipUnsupported = true;
                }
            }
            if (this.skipUnsupported) {
                replaceStream(this.path != null ? new FileInputStream(this.path) : this.context.getContentResolver().openInputStream(this.uri));
                this.stream.skip(target);
            }
        } else if (target > current) {
            this.stream.skip(target - current);
        }
        this.position = target;
        return target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the checked exception passes through unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) throwable;
    }
}
