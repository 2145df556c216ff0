/*
 * Resume continuation for `openDocumentFromUri`: it stores the awaited result and re-enters that
 * method with this object, so the method can continue where it suspended.
 */
package pdf.thumbnail;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUriContinuation extends ContinuationImpl {
    public Object result;
    public final PageThumbnailAdapter loader;
    public int state;

    public FetchUriContinuation(PageThumbnailAdapter adapter, Continuation continuation) {
        super(continuation);
        this.loader = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of `state` is the usual marker that lets the suspend method tell a
        // resume from a first call.
        this.state |= Integer.MIN_VALUE;
        return PageThumbnailAdapter.openDocumentFromUri(this.loader, null, null, null, this);
    }
}
