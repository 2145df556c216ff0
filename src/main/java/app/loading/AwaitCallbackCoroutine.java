/*
 * Coroutine body that asks the shared ad loader for content for the loading page and suspends
 * until a callback reports back. It wraps its own continuation in a cancellable one and hands it
 * to requestContent inside a ResumeOnResultCallback of kind 0. That callback resumes with TRUE on
 * a message and FALSE on an exception. On resumption, label 1 passes the delivered Boolean through
 * as the coroutine's result.
 */
package app.loading;

import app.ads2.AdLoader2;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import support.ActivityNav;

import support.GeneralUtils;

public final class AwaitCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * State machine position: 0 before the request and 1 after resumption. Any other value is
     * rejected with IllegalStateException.
     */
    public int label;
    public final LoadingPageActivity activity;

    public AwaitCallbackCoroutine(LoadingPageActivity loadingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AwaitCallbackCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance for each call, so invoke never reuses this object's
        // label.
        return ((AwaitCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // Rethrows if the coroutine was started with a failure result.
            GeneralUtils.throwIfFailure(result);
            this.label = 1;
            int i2 = LoadingPageActivity.DEFAULT_VALUE;
            LoadingPageActivity pdfLoad = this.activity;
            // Suspends until the ad callback resumes with TRUE or FALSE
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
            // Must run before the continuation is handed out, so that cancelling the caller can
            // reach it.
            cancellable.initCancellability();
            // The view model's label selects what is requested from the ad loader.
            AdLoader2.defaultInstance.requestContent(pdfLoad, pdfLoad.getViewModel().label, new ResumeOnResultCallback(cancellable, 0), null);
            // getResult returns the suspension marker unless the callback already resumed
            // synchronously. In that case the Boolean comes back directly and is returned without
            // a second pass.
            Object obj = cancellable.getResult();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }

            return obj;
        } else if (i == 1) {
            // Resumed path: after the failure check, the Boolean from the callback is returned as
            // the result.
            GeneralUtils.throwIfFailure(result);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return result;
    }
}
