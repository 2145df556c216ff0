/*
 * Coroutine body that reads one value from the default FlowStore under a fixed key and returns it
 * as its result. LoadingPageCoroutine starts it with async for any attempt count other than 1. It
 * awaits it only for completion and discards the value. The body keeps no state beyond its label.
 */
package app.loading;

import app.pdf.files.FlowStore;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class LoadConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public LoadConfigCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadConfigCoroutine(completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but not used; only the completion continuation is needed.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        // Builds the instance directly rather than through create, which comes to the same thing
        // since there are no fields to carry over.
        return new LoadConfigCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(result);
            FlowStore flowHub = FlowStore.DEFAULT;
            String key = StringDecoder.decode("");
            this.label = 1;
            // get may suspend. If it returns a value at once, that value becomes the result
            // without a second pass.
            Object loaded = flowHub.get(key, this);
            if (loaded == coroutineSingletons) {
                return coroutineSingletons;
            }

            return loaded;
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            // Resumed path: the value delivered to the continuation is returned as the stored
            // result.
            GeneralUtils.throwIfFailure(result);
        }

        return result;
    }
}
