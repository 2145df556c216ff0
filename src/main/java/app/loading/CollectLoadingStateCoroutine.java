package app.loading;

import androidx.fragment.app.a0_2;

import ci.w;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import fi.t_2;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class CollectLoadingStateCoroutine extends g_2 implements p_2 {
    public int label;
    public final LoadingPageActivity activity;

    public CollectLoadingStateCoroutine(LoadingPageActivity loadingPageActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = loadingPageActivity;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new CollectLoadingStateCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CollectLoadingStateCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
        return a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(result);
            int i2 = LoadingPageActivity.DEFAULT_VALUE;
            LoadingPageActivity loadingPageActivity = this.activity;
            LoadingViewModel viewModel = loadingPageActivity.getViewModel();
            LoadingFlowCollector loadingFlowCollector = new LoadingFlowCollector(loadingPageActivity, 0);
            this.label = 1;
            t_2 events = viewModel.events;
            if (t_2.i(events, loadingFlowCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            // Collecting never completes normally
            throw new a0_2();
        }

        if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        GeneralUtils.throwIfFailure(result);
        throw new a0_2();
    }
}
