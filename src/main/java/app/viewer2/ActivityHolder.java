/*
 * Wraps a PdfViewerPageActivity so it can be passed wherever a DocumentHost or DocumentTaskRunner
 * is expected; it only stores the activity.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.quarevel.DocumentHost;
import app.quarevel.DocumentTaskRunner;

public final class ActivityHolder implements DocumentHost, DocumentTaskRunner {
    public final PdfViewerPageActivity activity;

    public ActivityHolder(PdfViewerPageActivity pdfViewerPageActivity) {
        this.activity = pdfViewerPageActivity;
    }
}
