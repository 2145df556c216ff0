/*
 * Coroutine body that emits a single TRUE into the loading view model's events shared flow and
 * then completes with Unit. AnimationEndDispatcher launches it for kind 0, and the value reaches a
 * LoadingFlowCollector of kind 0 collecting the same flow. The emit can suspend while the flow
 * cannot take the value yet, so label 1 marks the resumption after it.
 */
package app.loading;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class FlowEmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingViewModel viewModel;
    /**
     * 0 before emitting and 1 after a suspended emit resumes.
     */
    public int label;

    public FlowEmitCoroutine(LoadingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlowEmitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for each invocation, so repeated launches each emit once.
        return ((FlowEmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);
            MutableSharedFlow events = this.viewModel.events;
            Boolean boolTrue = Boolean.TRUE;
            // Set before emit, so a resumption only checks for failure instead of emitting a
            // second TRUE.
            this.label = 1;
            if (events.emit(boolTrue, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            // Resumed after the emit; the resume value carries nothing but a possible failure.
            GeneralUtils.throwIfFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
