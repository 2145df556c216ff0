/*
 * Switches the welcome screen from its intro view to a progress display and starts the steps that
 * follow. It hides the intro view, shows the progress bar and its label, and clears the
 * application's debug flag. It then logs an analytics event of type WELCOME carrying the view
 * model's eventParam and commonParam. Last, it starts the view model's progress timer and launches
 * WelcomeProceedJob in the activity's lifecycle scope. Nothing suspends, so all of this happens in
 * one run.
 */
package welcome;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import app.ui.binding.WelcomePageBinding;

import androidx.lifecycle.LifecycleOwnerKt;
import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ads.AdType;

import analytics.Analytics;

import common.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;

public final class WelcomeScreenShowJob extends SuspendLambda implements Function2 {
    public final AppWelcomePageActivity activity;

    public WelcomeScreenShowJob(AppWelcomePageActivity appWelcomePageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = appWelcomePageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WelcomeScreenShowJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WelcomeScreenShowJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        int i = AppWelcomePageActivity.ZERO_FLAG;
        AppWelcomePageActivity appWelcomePageActivity = this.activity;
        ((WelcomePageBinding) appWelcomePageActivity.getBinding()).introView.setVisibility(8);
        ((WelcomePageBinding) appWelcomePageActivity.getBinding()).progressBar.setVisibility(0);
        ((WelcomePageBinding) appWelcomePageActivity.getBinding()).progressLabel.setVisibility(0);
        PDFApplication.appHelper.getClass();
        // The flag is cleared on every run, whatever its previous value.
        PDFApplication.isDebugMode = false;
        WelcomeViewModel viewModel = appWelcomePageActivity.getViewModel();
        String unitId = StringDecoder.decode("");
        AdType type = AdType.WELCOME;
        Pair[] pairArr = {new Pair(StringDecoder.decode(""), viewModel.eventParam), new Pair(StringDecoder.decode(""), viewModel.commonParam)};
        // The event name is decoded, and the map holds two pairs read from the view model at this
        // point.
        Analytics.logEvent(unitId, type, MapsKt.mapOf(pairArr), 8);
        // The timer is started before WelcomeProceedJob is launched; that job runs in the
        // activity's lifecycle scope and is cancelled along with it.
        viewModel.progressTimer.start();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(appWelcomePageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WelcomeProceedJob(appWelcomePageActivity, null));
        return Unit.INSTANCE;
    }
}
