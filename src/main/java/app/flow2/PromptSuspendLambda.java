/*
 * Writes Boolean true under a key in FlowStore.DEFAULT, then finishes with Unit. It captures
 * nothing, so create needs only the continuation. State 0 issues the put and returns the suspended
 * marker if put suspends. State 1 resumes after the write and only rethrows a failure.
 */
package app.flow2;

import app.pdf.files.FlowStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.GeneralUtils;
import text.StringDecoder;

public final class PromptSuspendLambda extends SuspendLambda implements Function2 {
    public int label;

    public PromptSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PromptSuspendLambda(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PromptSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            FlowStore store = FlowStore.DEFAULT;
            String key = StringDecoder.decode("");
            Boolean value = true;
            // Set before put so that a resumed continuation skips the write instead of repeating
            // it.
            this.label = 1;
            // The second argument is a separate flag from the stored value; both are true here.
            if (store.put(key, true, value, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
