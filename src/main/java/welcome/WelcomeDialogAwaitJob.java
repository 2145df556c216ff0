/*
 * Suspends the welcome screen until an ad request made without extra parameters reports back. The
 * first run creates a cancellable continuation. It passes it inside a ResumeOnResultCallback of
 * kind 4 to requestContent on AdLoader2's default instance, with a decoded space id and a null
 * parameter map, then suspends. The callback's resume re-enters with label 1, and the delivered
 * value becomes the coroutine's result.
 */
package welcome;

import app.ads2.AdLoader2;
import app.loading.ResumeOnResultCallback;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;

import app.coroutines.Function2;

import support.ActivityNav;
import support.GeneralUtils;

public final class WelcomeDialogAwaitJob extends SuspendLambda implements Function2 {
    public final AppWelcomePageActivity activity;
    /**
     * Holds 0 on entry and 1 once the request has gone out; any other value throws
     * IllegalStateException.
     */
    public int label;

    public WelcomeDialogAwaitJob(AppWelcomePageActivity appWelcomePageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = appWelcomePageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WelcomeDialogAwaitJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WelcomeDialogAwaitJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            // Set before the request, so a later resume is handled by the label 1 branch and does
            // not send a second request.
            this.label = 1;
            int i2 = AppWelcomePageActivity.ZERO_FLAG;
            AppWelcomePageActivity appWelcomePageActivity = this.activity;
            appWelcomePageActivity.getClass();
            // suspends until the ad callback resumes the continuation
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(ActivityNav.intercepted(this), 1);
            // Ties the wait to the parent job, so cancelling that job ends it.
            cancellableContinuation.initCancellability();
            AdLoader2 adLoader2 = AdLoader2.defaultInstance;
            // Unlike WelcomeAwaitJob, the space id here is a fixed decoded string rather than the
            // view model's, and no parameter map is sent.
            adLoader2.requestContent(appWelcomePageActivity, StringDecoder.decode(""), new ResumeOnResultCallback(cancellableContinuation, 4), null);
            // A callback that resumes during requestContent makes getResult return the value at
            // once instead of the suspended marker.
            obj = cancellableContinuation.getResult();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return obj;
    }
}
