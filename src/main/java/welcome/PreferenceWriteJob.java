/*
 * Writes an integer through FlowStore's default instance under a decoded key, then finishes with
 * Unit. The value is captured at construction and carried into each fresh instance built by
 * create. The body is a two-state machine so it can suspend inside save.
 */
package welcome;

import app.pdf.files.FlowStore;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;

public final class PreferenceWriteJob extends SuspendLambda implements Function2 {
    /**
     * The integer to store; it is boxed into an Integer just before the save call.
     */
    public final int $value;
    public int label;

    public PreferenceWriteJob(int i, Continuation continuation) {
        super(2, continuation);
        this.$value = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreferenceWriteJob(this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferenceWriteJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            FlowStore flowStore = FlowStore.DEFAULT;
            String key = StringDecoder.decode("");
            Integer numValueOf = new Integer(this.$value);
            // Set before save, so a suspended save resumes into the label 1 branch, which only
            // checks for failure and does not write a second time.
            this.label = 1;
            // The boolean argument is passed as true on every call from here.
            if (flowStore.save(key, true, numValueOf, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
