/*
 * Subscribes the welcome activity to its view model's showAdFlow with a kind 0
 * WelcomeFlowCollector, which launches WelcomeDialogJob each time true arrives. FlowTriggerJob is
 * the emitter on the other side. The coroutine stays in collect as long as its scope is alive, so
 * it ends only through cancellation or a failure.
 */
package welcome;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;

public final class WelcomeCollectJob extends SuspendLambda implements Function2 {
    public final AppWelcomePageActivity activity;
    /**
     * Holds 0 before collecting and 1 after collect has been entered; any other value throws
     * IllegalStateException.
     */
    public int label;

    public WelcomeCollectJob(AppWelcomePageActivity appWelcomePageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = appWelcomePageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WelcomeCollectJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((WelcomeCollectJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The outcome of invokeSuspend is discarded, and the suspended marker is returned on every
        // call.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            int i2 = AppWelcomePageActivity.ZERO_FLAG;
            AppWelcomePageActivity appWelcomePageActivity = this.activity;
            WelcomeViewModel viewModel = appWelcomePageActivity.getViewModel();
            WelcomeFlowCollector welcomeFlowCollector = new WelcomeFlowCollector(appWelcomePageActivity, 0);
            // Set before collect, so a resume goes to the label 1 branch rather than subscribing a
            // second collector.
            this.label = 1;
            Flow showAdFlow = viewModel.showAdFlow;
            // Calling getClass makes a null showAdFlow throw NullPointerException before
            // collecting starts.
            showAdFlow.getClass();
            if (showAdFlow.collect(welcomeFlowCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // collecting never completes normally
        throw new KotlinNothingValueException();
    }
}
