package app.viewer.jobs;

import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

public final class ViewerRefreshContinuation extends mh.c_2 {
    public Object result;
    public int label;
    public final CustomPdfViewer viewer;

    public ViewerRefreshContinuation(CustomPdfViewer viewer, kh.e_2 continuation) {
        this.viewer = viewer;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        int state = CustomPdfViewer.staticState;
        return this.viewer.createCoreFromUri(null, null, this);
    }
}
