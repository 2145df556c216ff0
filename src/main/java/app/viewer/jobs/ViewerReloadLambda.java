/*
 * Reopens the viewer's document in a coroutine and publishes the outcome. It reopens the current
 * DocumentCore under the stored document name. When fullReload is set it then builds a record for
 * that name, and finally it puts the record, or null, into the default FlowStore. The label tracks
 * progress: 0 starts the work, 1 resumes after core.open suspended, and 2 resumes after the store
 * put and just finishes.
 */
package app.viewer.jobs;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

import app.data.RecordInfo;

import app.pdf.files.FlowStore;

import kotlin.Unit;

import app.quarevel.DocumentCore;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import app.util.UiUtils;

public final class ViewerReloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CustomPdfViewer viewer;
    public final boolean fullReload;

    public ViewerReloadLambda(CustomPdfViewer viewer, boolean fullReload, Continuation continuation) {
        super(2, continuation);
        this.viewer = viewer;
        this.fullReload = fullReload;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ViewerReloadLambda(this.viewer, this.fullReload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewerReloadLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 is the first run and states 1 and 2 resume after the two suspension points; any
        // other value throws.
        int state = this.label;
        CustomPdfViewer customPdfViewer = this.viewer;
        RecordInfo recordInfo;
        // Any failure while reopening falls through to publishing a null record.
        reload: {
            failed: {
                Exception error;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    try {
                        // A failure delivered by the resumed open is caught here, so it takes the
                        // same null-record path as an error thrown at once.
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    try {
                        DocumentCore core = customPdfViewer.getCore();
                        // With no core, the open step is skipped and control goes straight to
                        // building the record.
                        if (core != null) {
                            String documentName = customPdfViewer.documentName;
                            // The label is set before calling open so that a suspended call
                            // resumes in state 1.
                            this.label = 1;
                            if (core.open(documentName, true, this) == suspended) {
                                return suspended;
                            }
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // Without fullReload no record is built, and control falls out of this block
                    // to publish null.
                    if (this.fullReload) {
                        recordInfo = UiUtils.createFileItem(customPdfViewer.documentName);
                        break reload;
                    }
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached on any caught error and whenever fullReload is false.
            recordInfo = null;
        }
        FlowStore flowStore = FlowStore.DEFAULT;
        String key = StringDecoder.decode("");
        // State 2 marks the publish step; on resumption it only checks the result, so an error
        // from put is rethrown rather than turned into a null record.
        this.label = 2;
        if (flowStore.put(key, true, recordInfo, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
