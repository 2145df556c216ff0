package app.loading;

import app.ads2.AdLoader2;

import ci.h_2;

import ci.w;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import strings.StringDecoder;

import support.ActivityNav;

import support.GeneralUtils;

public final class AwaitCallbackCoroutine extends g_2 implements p_2 {
    public int label;
    public final LoadingPageActivity activity;

    public AwaitCallbackCoroutine(LoadingPageActivity loadingPageActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = loadingPageActivity;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new AwaitCallbackCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwaitCallbackCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(result);
            this.label = 1;
            int i2 = LoadingPageActivity.DEFAULT_VALUE;
            LoadingPageActivity pdfLoad = this.activity;
            // Suspends until the ad callback resumes with TRUE or FALSE
            h_2 cancellable = new h_2(1, ActivityNav.intercept(this));
            cancellable.s();
            AdLoader2.defaultInstance.load(pdfLoad, pdfLoad.getViewModel().label, new ResumeOnResultCallback(cancellable, 0), null);
            Object obj = cancellable.r();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }

            return obj;
        } else if (i == 1) {
            GeneralUtils.throwIfFailure(result);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return result;
    }
}
