/*
 * Holds the suspended state of the viewer's createCoreFromSource coroutine. invokeSuspend stores
 * the resumed value, flags the label and calls createCoreFromSource again with this object, so the
 * method continues from where it paused.
 */
package app.viewer.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

public final class ViewerResetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CustomPdfViewer viewer;

    public ViewerResetContinuation(CustomPdfViewer viewer, Continuation continuation) {
        super(continuation);
        this.viewer = viewer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        int state = CustomPdfViewer.staticState;
        return this.viewer.createCoreFromSource(null, null, this);
    }
}
