/*
 * Coroutine body that asks the shared ad loader to load an ad view on the loading page and then
 * completes at once with Unit. It passes the view model's label and an ActivityAdListener of kind
 * 1. It has no label because it never suspends, and the loader call is not awaited. A
 * LoadingFlowCollector of kind 0 starts it under launchWhenStarted when the events flow delivers
 * TRUE.
 */
package app.loading;

import app.ads2.AdLoader2;

import app.viewmodel.ActivityAdListener;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import support.GeneralUtils;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingPageActivity activity;

    public ShowDialogCoroutine(LoadingPageActivity loadingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowDialogCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowDialogCoroutine instance = (ShowDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        // invoke returns Unit directly rather than the body's result, which is Unit on every path
        // anyway.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails early if the coroutine was started with a failure result.
        GeneralUtils.throwIfFailure(result);
        AdLoader2 adManager = AdLoader2.defaultInstance;
        int i = LoadingPageActivity.DEFAULT_VALUE;
        LoadingPageActivity pdfLoad = this.activity;
        AdLoader2.loadAdView(adManager, pdfLoad, pdfLoad.getViewModel().label, new ActivityAdListener(pdfLoad, 1), 0, null, null, 56);
        return Unit.INSTANCE;
    }
}
