/*
 * Loads a banner ad into the recycle bin screen's layout container in one pass, with no suspension
 * point. The coroutine reads the activity's binding and view model. It then hands AdLoader2's
 * default instance the container, a decoded unit id, a fresh HomeBannerConfig and a one-entry
 * parameter map, and returns Unit.
 */
package app.recyclebin;

import android.widget.LinearLayout;

import app.ads2.AdLoader2;
import app.home.HomeBannerConfig;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;
import app.readonly.Maps;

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
        // Each invoke builds a fresh instance through create and runs it at once, so no state
        // carries over between launches.
        return ((RecycleBinBannerAdJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        AdLoader2 adLoader2 = AdLoader2.defaultInstance;
        RecycleBinActivity recycleBinActivity = this.activity;
        LinearLayout llBannerAdd = RecycleBinActivity.bindingOf(recycleBinActivity).layout;
        String unitId = StringDecoder.decode("");
        HomeBannerConfig config = new HomeBannerConfig();
        String key = StringDecoder.decode("");
        RecycleBinViewModel viewModel = recycleBinActivity.getViewModel();
        // The parameter map holds a single pair whose value is the view model's source, read when
        // this line runs.
        AdLoader2.loadAdView(adLoader2, llBannerAdd, unitId, config, 0, null, kotlin.collections.MapsKt.mapOf(new Pair(key, viewModel.source)), 24);
        return Unit.INSTANCE;
    }
}
