/*
 * Coroutine body that watches the loading model's events shared flow and, through a
 * LoadingFlowCollector of kind 0, opens the ad view once a TRUE arrives. The events come from
 * FlowEmitCoroutine, which an animation end on the loading screen starts. This collector has to be
 * subscribed when that emit happens for the TRUE to reach it. Like the progress collector, it
 * never completes normally.
 */
package app.loading;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class CollectLoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LoadingPageActivity activity;

    public CollectLoadingStateCoroutine(LoadingPageActivity loadingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollectLoadingStateCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CollectLoadingStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The body's own return value is ignored and the suspension marker is returned, because
        // collection does not produce a result.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(result);
            int i2 = LoadingPageActivity.DEFAULT_VALUE;
            LoadingPageActivity loadingPageActivity = this.activity;
            LoadingViewModel viewModel = loadingPageActivity.getViewModel();
            // Kind 0 treats each value as a Boolean and ignores FALSE.
            LoadingFlowCollector loadingFlowCollector = new LoadingFlowCollector(loadingPageActivity, 0);
            this.label = 1;
            // The same flow that FlowEmitCoroutine emits TRUE into.
            MutableSharedFlow events = viewModel.events;
            // A shared flow's collect does not return normally, so in practice only the suspension
            // marker comes back here.
            if (events.collect(loadingFlowCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            // Collecting never completes normally
            throw new KotlinNothingValueException();
        }

        if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        // Any resumption other than a failure still ends in the same exception, because this body
        // has no value to return.
        GeneralUtils.throwIfFailure(result);
        throw new KotlinNothingValueException();
    }
}
