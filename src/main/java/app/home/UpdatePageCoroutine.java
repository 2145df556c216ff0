/*
 * Emits one integer into the home view model's progress shared flow; HomePageClickListener
 * launches it with the pager's current position for clicks of any kind other than 0.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.StringDecoder;

import support.GeneralUtils;

public final class UpdatePageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeViewModel $this_setupEvents;
    /**
     * The value to emit, fixed at construction; HomePageClickListener passes the pager's current
     * item, so a click on page 2 emits 2.
     */
    public final int $op;

    public UpdatePageCoroutine(HomeViewModel homeViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.$this_setupEvents = homeViewModel;
        this.$op = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdatePageCoroutine(this.$this_setupEvents, this.$op, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdatePageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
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
            kotlinx.coroutines.flow.MutableSharedFlow progress = this.$this_setupEvents.progress;
            Integer num = new Integer(this.$op);
            // Set before emit so that, if the flow makes the emitter wait, the resumed call
            // returns Unit instead of emitting the value again.
            this.label = 1;
            // MutableSharedFlow.emit returns COROUTINE_SUSPENDED when it must wait for buffer
            // space, and that value is passed up so the dispatcher can resume this body later.
            if (progress.emit(num, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
