package app.viewer.jobs;

import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

public final class PageLoadContinuation extends mh.c_2 {
    public Object result;
    public int label;
    public CustomPdfViewer pdfViewer;
    public final CustomPdfViewer viewer;

    public PageLoadContinuation(CustomPdfViewer viewer, kh.e_2 continuation) {
        this.viewer = viewer;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewer.finishLoading(this);
    }
}
