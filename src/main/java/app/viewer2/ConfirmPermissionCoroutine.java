/*
 * Coroutine body that stores a true flag in the default FlowStore under a decoded key and then
 * completes with Unit. It follows the SuspendLambda state-machine form: the label field records
 * whether the put call has been started, so a call that resumes after suspension goes straight to
 * the completion branch.
 */
package app.viewer2;

import app.pdf.files.FlowStore;
import strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class ConfirmPermissionCoroutine extends SuspendLambda implements Function2 {
    /**
     * State of the suspend machine: 0 before the store write, 1 once it has been started; any
     * other value is rejected in invokeSuspend with IllegalStateException.
     */
    public int label;

    public ConfirmPermissionCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfirmPermissionCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ConfirmPermissionCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            GeneralUtils.throwIfFailure(result);
            FlowStore flowStore = FlowStore.DEFAULT;
            String decode = StringDecoder.decode("");
            Boolean bool = Boolean.TRUE;
            // The label is advanced before calling put so that, if put suspends, the resumed
            // invokeSuspend takes the else branch instead of writing a second time.
            this.label = 1;
            if (flowStore.put(decode, true, bool, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (currentLabel != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(result);
        }
        return Unit.INSTANCE;
    }
}
