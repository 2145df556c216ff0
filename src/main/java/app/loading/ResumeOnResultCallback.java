/*
 * Adapts ad-loader callbacks to a suspended coroutine. onMessage resumes the wrapped continuation
 * with TRUE and onException with FALSE, whatever arguments they receive. onError leaves the
 * continuation untouched.
 */
package app.loading;


import kotlinx.coroutines.CancellableContinuationImpl;

import support.GeneralUtils;

public final class ResumeOnResultCallback extends GeneralUtils {
    /**
     * Stored, but every switch here has only a default branch, so all kinds behave alike.
     */
    public final int kind;
    public final CancellableContinuationImpl continuation;

    public ResumeOnResultCallback(CancellableContinuationImpl continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onMessage(String s, boolean success, boolean flag1) {
        switch (this.kind) {
            default:
                // A cancellable continuation accepts one resume only, so just the first callback
                // to fire delivers its Boolean.
                this.continuation.resumeWith(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {}

    @Override
    public final void onException(Throwable th) {
        switch (this.kind) {
            default:
                this.continuation.resumeWith(Boolean.FALSE);
                return;
        }
    }
}
