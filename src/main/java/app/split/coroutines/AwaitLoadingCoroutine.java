/*
 * Suspends the calling coroutine until an AdLoader2 content request for the splitting screen
 * reports back, then returns whatever value the callback resumed it with. A
 * CancellableContinuationImpl wrapped in ResumeOnResultCallback links the callback to the
 * coroutine. Label 0 makes the request, and label 1 is the resumption, where the resume value
 * itself becomes the result.
 */
package app.split.coroutines;

import app.ads2.AdLoader2;
import app.loading.ResumeOnResultCallback;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.ActivityNav;
import support.GeneralUtils;

public final class AwaitLoadingCoroutine extends SuspendLambda implements Function2 {

    public int label;
    public final SplittingPageActivity activity;

    public AwaitLoadingCoroutine(SplittingPageActivity splittingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splittingPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AwaitLoadingCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AwaitLoadingCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        SplittingPageActivity splittingPageActivity = this.activity;
        if (i != 0) {
            if (i == 1) {
                GeneralUtils.throwIfFailure(obj);
                // Resumed after suspension: the value handed to the continuation is returned
                // unchanged as the coroutine's result.
                return obj;
            }
            throw new IllegalStateException(strings.StringDecoder.decode(""));
        }
        GeneralUtils.throwIfFailure(obj);
        // Set before the request, because the callback may resume this coroutine through the
        // continuation at any time after requestContent is called.
        this.label = 1;
        int initialState = SplittingPageActivity.initialState;
        splittingPageActivity.getClass();
        // Intercepting makes the resumption run on this coroutine's dispatcher. initCancellability
        // ties the wait to the caller's job, so cancelling the caller ends the wait.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
        cancellableContinuationImpl.initCancellability();
        AdLoader2 adLoader2 = AdLoader2.defaultInstance;
        SplittingViewModel viewModel = splittingPageActivity.getViewModel();
        ResumeOnResultCallback resumeOnResultCallback = new ResumeOnResultCallback(
                cancellableContinuationImpl,2);
        adLoader2.requestContent(splittingPageActivity, viewModel.adUnit, resumeOnResultCallback, null);
        // Suspends until the callback resumes the continuation
        result = cancellableContinuationImpl.getResult();
        // If the callback already ran during requestContent, getResult returns its value at once
        // and no suspension happens.
        if (result == suspended) {
            return suspended;
        }
        return result;
    }
}
