/*
 * Holds the suspended state of the viewer's finishLoading coroutine. invokeSuspend records the
 * resumed value, flags the label and calls finishLoading again with this object, so it continues
 * from its saved point. pdfViewer keeps a viewer reference across the pause.
 */
package app.viewer.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

public final class PageLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CustomPdfViewer pdfViewer;
    public final CustomPdfViewer viewer;

    public PageLoadContinuation(CustomPdfViewer viewer, Continuation continuation) {
        super(continuation);
        this.viewer = viewer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewer.finishLoading(this);
    }
}
