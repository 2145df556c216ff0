/*
 * Coroutine body that fills the home screen's content panel with a banner through the shared
 * AdLoader2 instance, then launches ClearHomeFlag in the activity's lifecycle scope. It never
 * suspends, so it keeps no label and runs straight through on its first invokeSuspend call.
 */
package app.home;

import android.widget.LinearLayout;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.ads2.AdLoader2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

public final class HomeBannerSetup extends SuspendLambda implements Function2 {
    public final HomePageActivity activity;

    public HomeBannerSetup(HomePageActivity homePageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homePageActivity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new HomeBannerSetup(this.activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        HomeBannerSetup setup = (HomeBannerSetup) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends and always ends with Unit, so returning Unit here matches what
        // invokeSuspend produces.
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AdLoader2 bannerAdHelper = AdLoader2.defaultInstance;
        HomePageActivity hostActivity = this.activity;
        LinearLayout adContainer = HomePageActivity.bindingOf(hostActivity).contentPanel;
        String tag = StringDecoder.decode("");
        HomeBannerConfig snapshotProvider = new HomeBannerConfig();
        // A single-entry map of extra key and value strings goes to the loader along with the tag
        // and the HomeBannerConfig listener.
        Pair[] extras = new Pair[1];
        String str = StringDecoder.decode("");
        String str2 = StringDecoder.decode("");
        extras[0] = new Pair(str, str2);

        AdLoader2.loadAdView(bannerAdHelper, adContainer, tag, snapshotProvider, 0, null, kotlin.collections.MapsKt.mapOf(extras), 24);
        // The flag reset runs as its own coroutine tied to the activity lifecycle, so it is
        // cancelled with the activity. This body does not wait for it and returns right after
        // launching.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearHomeFlag(this.activity, null));
        return Unit.INSTANCE;
    }
}
