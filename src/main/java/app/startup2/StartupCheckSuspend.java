/*
 * Coroutine body that builds a StartupStateCollector for the startup fragment and hands it,
 * together with this continuation, to b on the view model's stateFlow. The code treats that call
 * as never returning normally, so the body ends by throwing KotlinNothingValueException. State 0
 * subscribes and state 1 resumes after the call suspended.
 */
package app.startup2;


import app.support.Texts;
import app.viewmodel.StartupViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


public final class StartupCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartupFragment owner;
    public int state;

    public StartupCheckSuspend(StartupFragment startupFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = startupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupCheckSuspend(this.owner, continuation);
    }

    /**
     * Runs the body on a fresh instance but always reports COROUTINE_SUSPENDED, whatever the body
     * returned.
     */
    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((StartupCheckSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            StartupFragment startupFragment = this.owner;
            StartupViewModel viewModel = startupFragment.getViewModel();
            StartupStateCollector collector = new StartupStateCollector(startupFragment);
            // Set before the call so a resume does not subscribe a second collector.
            this.state = 1;
            if (viewModel.stateFlow.b(collector, this) == suspended) {
                return suspended;
            }
        } else if (label != 1) {
            // Only labels 0 and 1 are valid for this body.
            throw new IllegalStateException(Texts.get(""));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // Reached only if the call returns or a resume succeeds, neither of which this body
        // accepts as an outcome.
        throw new kotlin.KotlinNothingValueException();
    }
}
