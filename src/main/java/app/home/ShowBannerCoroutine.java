/*
 * Requests a banner ad into the home activity's content panel through the default AdLoader2, then
 * launches ClearHomeFlagCoroutine to emit false into the view model's counter. HomePageCallback
 * starts it with launchWhenStarted for message kinds other than 0.
 */
package app.home;

import android.widget.LinearLayout;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.ads2.AdLoader2;
import app.util.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import support.GeneralUtils;

public final class ShowBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomePageActivity $this_showPageBanner;

    public ShowBannerCoroutine(HomePageActivity homePageActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_showPageBanner = homePageActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBannerCoroutine(this.$this_showPageBanner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it to completion and returns Unit directly
        // rather than the value of invokeSuspend.
        ShowBannerCoroutine showBannerCoroutine = (ShowBannerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showBannerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        AdLoader2 adLoader2 = AdLoader2.defaultInstance;
        final HomePageActivity homePageActivity = this.$this_showPageBanner;
        LinearLayout adContainer = HomePageActivity.bindingOf(homePageActivity).contentPanel;
        HomeBannerConfig homeBannerConfig = new HomeBannerConfig();
        // Arguments are passed by position: the panel as container, a decoded string, a new
        // HomeBannerConfig per call, a layout resource and this activity.
        AdLoader2.loadAdView(adLoader2, adContainer, StringDecoder.decode(""), homeBannerConfig, R.layout.a6, this.$this_showPageBanner, null, 32);
        // Launched after loadAdView returns, as a separate coroutine in the lifecycle scope, so
        // the flag reset is cancelled along with the activity.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homePageActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearHomeFlagCoroutine(homePageActivity, null));
        return Unit.INSTANCE;
    }
}
