/*
 * Collects the fragment's data flow into a ListUpdateHandler of mode 1 for as long as the
 * coroutine runs. invokeSuspend follows the usual two-state pattern. State 0 starts collect and
 * returns the suspended marker if it suspends, and state 1 rethrows a failure on resume. The body
 * has no normal result: if collect ever returns, it throws KotlinNothingValueException. invoke
 * discards that outcome and reports COROUTINE_SUSPENDED.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.GeneralUtils;
import text.StringDecoder;

public final class ObserveSuspendLambda extends SuspendLambda implements Function2 {
    public int label;
    public final /* synthetic */ BaseListFragment this$0;

    public ObserveSuspendLambda(BaseListFragment mergeSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mergeSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveSuspendLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ObserveSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Returns the suspended marker whatever invokeSuspend gave back, unless it threw, so a
        // caller treats this call as still running.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            kotlinx.coroutines.flow.Flow dataFlow = this.this$0.getDataFlow();
            ListUpdateHandler listUpdateHandler = new ListUpdateHandler(this.this$0, 1);
            // Set before collect so that a resumption lands in the state-1 branch and does not
            // subscribe a second time.
            this.label = 1;
            if (dataFlow.collect(listUpdateHandler, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        }
        // Treats collect returning as impossible: the body has no Unit result, so both paths throw
        // here instead of completing.
        throw new kotlin.KotlinNothingValueException();
    }
}
