package app.loading;

import app.ads2.AdLoader2;

import app.viewmodel.ActivityAdListener;

import ci.w;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import support.GeneralUtils;

public final class ShowDialogCoroutine extends g_2 implements p_2 {
    public final LoadingPageActivity activity;

    public ShowDialogCoroutine(LoadingPageActivity loadingPageActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = loadingPageActivity;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new ShowDialogCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowDialogCoroutine instance = (ShowDialogCoroutine) create((w) obj, (e_2) obj2);
        y_2 unit = y_2.a;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(result);
        AdLoader2 adManager = AdLoader2.defaultInstance;
        int i = LoadingPageActivity.DEFAULT_VALUE;
        LoadingPageActivity pdfLoad = this.activity;
        AdLoader2.showWithDefaults(adManager, pdfLoad, pdfLoad.getViewModel().label, new ActivityAdListener(pdfLoad, 1), 0, null, null, 56);
        return y_2.a;
    }
}
