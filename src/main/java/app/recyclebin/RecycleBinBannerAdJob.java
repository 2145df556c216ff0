package app.recyclebin;

import android.widget.LinearLayout;

import app.ads2.AdLoader2;
import app.home.HomeBannerConfig;
import app.readonly.Maps;

import coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import core.Pair;
import core.Unit;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import lambda.SuspendLambda;

import strings.StringDecoder;

import functions.Function2;

import support.GeneralUtils;

public final class RecycleBinBannerAdJob extends SuspendLambda implements Function2 {
    public final RecycleBinActivity activity;

    public RecycleBinBannerAdJob(RecycleBinActivity recycleBinActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBinBannerAdJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecycleBinBannerAdJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        AdLoader2 adLoader2 = AdLoader2.defaultInstance;
        RecycleBinActivity recycleBinActivity = this.activity;
        LinearLayout llBannerAdd = RecycleBinActivity.getBinding(recycleBinActivity).bannerLayout;
        String unitId = StringDecoder.decode("");
        HomeBannerConfig config = new HomeBannerConfig();
        String key = StringDecoder.decode("");
        RecycleBinViewModel viewModel = recycleBinActivity.getViewModel();
        AdLoader2.loadAdView$default(adLoader2, llBannerAdd, unitId, config, 0, null, Maps.mapOf(new Pair(key, viewModel.source)), 24);
        return Unit.INSTANCE;
    }
}
