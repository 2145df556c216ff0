/*
 * Carries ThumbnailAdapter.loadThumbnail across a suspension and re-enters it when resumed.
 */
package app.gallery.thumbs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ThumbnailAdapter owner;

    public SuspendResultContinuation(ThumbnailAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entry, and source and path are passed as null on
        // this path.
        this.label |= 0x80000000;

        return ThumbnailAdapter.loadThumbnail(this.owner, null, null, this);
    }
}
