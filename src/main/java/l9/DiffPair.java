/*
 * Opens the URI through a SeekableStream with the resolver's MIME type and keeps the result only
 * if it is a PDFDocument; any other document is destroyed, and any exception leaves document null.
 */
package l9;

import android.app.Activity;
import android.net.Uri;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;

import app.quarevel.SeekableStream;

// A PDF opened from a content URI, so that the viewer can ask whether it needs a password.
public final class DiffPair {
    public PDFDocument document;

    public DiffPair(Activity activity, Uri uri) {
        try {
            Document doc = Document.openDocument(new SeekableStream(activity, uri),
                    activity.getContentResolver().getType(uri));
            this.document = doc instanceof PDFDocument ? (PDFDocument) doc : null;
            if (this.document == null && doc != null) {
                doc.destroy();
            }
        } catch (Exception e) {
            this.document = null;
        }
    }

    public void dispose() {
        PDFDocument doc = this.document;
        if (doc != null) {
            doc.destroy();
        }
        // Cleared after destroying so a second dispose or close does nothing.
        this.document = null;
    }

    public void close() {
        dispose();
    }
}
