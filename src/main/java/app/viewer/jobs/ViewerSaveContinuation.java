/*
 * Holds the suspended state of the viewer's openUri coroutine. The pdfViewer, ownerViewer and
 * session fields keep values across suspension points. invokeSuspend records the resumed value,
 * flags the label and re-enters openUri with this object, so the method resumes at its saved step.
 */
package app.viewer.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

import app.quarevel.DocumentTaskRunner;

public final class ViewerSaveContinuation extends ContinuationImpl {
    public CustomPdfViewer pdfViewer;
    public Object result;
    public CustomPdfViewer ownerViewer;
    public DocumentTaskRunner session;
    public int label;
    public final CustomPdfViewer viewer;

    public ViewerSaveContinuation(CustomPdfViewer viewer, Continuation continuation) {
        super(continuation);
        this.viewer = viewer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewer.openUri(null, null, null, this);
    }
}
