/*
 * Loads a welcome-screen ad view through AdLoader2's default instance in a single step, with no
 * suspension point. It passes the activity, the view model's space id, an ActivityAdListener of
 * kind 4 bound to the activity and a two-entry map of the view model's commonParam and adParam,
 * then returns Unit. WelcomeFlowCollector of kind 0 launches it with launchWhenStarted when
 * showAdFlow delivers true.
 */
package welcome;

import app.ads2.AdLoader2;
import app.readonly.Maps;
import app.viewmodel.ActivityAdListener;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;

public final class WelcomeDialogJob extends SuspendLambda implements Function2 {
    public final AppWelcomePageActivity activity;

    public WelcomeDialogJob(AppWelcomePageActivity appWelcomePageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = appWelcomePageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WelcomeDialogJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Create makes a new instance for each invoke, capturing only the activity.
        return ((WelcomeDialogJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        AdLoader2 adLoader2 = AdLoader2.defaultInstance;
        int i = AppWelcomePageActivity.ZERO_FLAG;
        AppWelcomePageActivity appWelcomePageActivity = this.activity;
        String spaceId = appWelcomePageActivity.getViewModel().spaceId;
        ActivityAdListener unitId = new ActivityAdListener(appWelcomePageActivity, 4);
        String unitId2 = StringDecoder.decode("");
        WelcomeViewModel viewModel = appWelcomePageActivity.getViewModel();
        String unitId3 = StringDecoder.decode("");
        WelcomeViewModel viewModel2 = appWelcomePageActivity.getViewModel();
        // Both map values are read from the view model when this line runs, under two decoded
        // keys.
        AdLoader2.loadAdView(adLoader2, appWelcomePageActivity, spaceId, unitId, 0, null, Maps.mapOf(new Pair(unitId2, viewModel.commonParam), new Pair(unitId3, viewModel2.adParam)), 24);
        return Unit.INSTANCE;
    }
}
