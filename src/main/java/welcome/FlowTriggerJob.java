/*
 * Emits true once into the welcome view model's showAdFlow. WelcomeCollectJob subscribes to that
 * flow with a kind 0 WelcomeFlowCollector, which reacts to true by launching WelcomeDialogJob. The
 * body is a two-state machine so it can suspend inside emit.
 */
package welcome;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;

public final class FlowTriggerJob extends SuspendLambda implements Function2 {
    public final WelcomeViewModel model;
    /**
     * Holds 0 before emitting and 1 after emit has been called; any other value throws
     * IllegalStateException.
     */
    public int label;

    public FlowTriggerJob(WelcomeViewModel welcomeViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = welcomeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlowTriggerJob(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlowTriggerJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            kotlinx.coroutines.flow.MutableSharedFlow flow = this.model.showAdFlow;
            Boolean boolValueOf = Boolean.valueOf(true);
            // Set first, so that if emit suspends, the resume takes the label 1 branch and returns
            // Unit without emitting again.
            this.label = 1;
            if (flow.emit(boolValueOf, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
