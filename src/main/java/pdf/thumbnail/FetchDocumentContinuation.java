/*
 * Resume continuation for `openDocumentFromPage`: when the awaited result arrives it stores it and
 * re-enters that method with this object, so the method can pick up where it suspended.
 */
package pdf.thumbnail;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDocumentContinuation extends ContinuationImpl {
    public Object result;
    public final PageThumbnailAdapter loader;
    public int state;

    public FetchDocumentContinuation(PageThumbnailAdapter adapter, Continuation continuation) {
        super(continuation);
        this.loader = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of `state` is the usual marker that lets the suspend method tell a
        // resume from a first call.
        this.state |= Integer.MIN_VALUE;
        return PageThumbnailAdapter.openDocumentFromPage(this.loader, null, null, this);
    }
}
