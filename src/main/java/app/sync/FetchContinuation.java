/*
 * Holds the resumable state of EventUploader.syncPendingEvents: the step label, the value
 * delivered on resumption, and the uploader saved across the database query. When the awaited work
 * completes, invokeSuspend stores the value, marks the label as resumed and calls
 * syncPendingEvents again, which clears the mark and continues from the saved label.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public EventUploader savedUploader;
    public Object result;
    public int label;
    public final EventUploader uploader;

    public FetchContinuation(EventUploader eventUploader, Continuation continuation) {
        super(continuation);
        this.uploader = eventUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        try {
            return this.uploader.syncPendingEvents(this);
        } catch (Exception e) {
            // invokeSuspend declares no checked exceptions, so Exception from the state machine is
            // rethrown through an unchecked cast.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
