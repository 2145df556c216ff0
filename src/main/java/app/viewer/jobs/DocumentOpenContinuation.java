/*
 * Holds the suspended state of the viewer's openDocument coroutine. Its fields keep the viewer,
 * document record and task runner across suspension points. invokeSuspend re-enters openDocument
 * with this same object, so the method resumes at the stored label rather than starting over.
 */
package app.viewer.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

import app.data.RecordInfo;

import app.quarevel.DocumentTaskRunner;

public final class DocumentOpenContinuation extends ContinuationImpl {
    public CustomPdfViewer loadedViewer;
    public RecordInfo document;
    public Object result;
    public CustomPdfViewer targetViewer;
    public DocumentTaskRunner session;
    public int label;
    public final CustomPdfViewer viewer;

    public DocumentOpenContinuation(CustomPdfViewer viewer, Continuation continuation) {
        super(continuation);
        this.viewer = viewer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The value produced by the awaited call is kept here so that the re-entered method can
        // read it.
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewer.openDocument(null, null, null, this);
    }
}
