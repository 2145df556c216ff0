package app.viewer.jobs;

import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

import app.data.RecordInfo;

import app.quarevel.DocumentTaskRunner;

public final class DocumentOpenContinuation extends mh.c_2 {
    public CustomPdfViewer loadedViewer;
    public RecordInfo document;
    public Object result;
    public CustomPdfViewer targetViewer;
    public DocumentTaskRunner session;
    public int label;
    public final CustomPdfViewer viewer;

    public DocumentOpenContinuation(CustomPdfViewer viewer, kh.e_2 continuation) {
        this.viewer = viewer;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewer.openDocument(null, null, null, this);
    }
}
