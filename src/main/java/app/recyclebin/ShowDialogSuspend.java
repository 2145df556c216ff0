/*
 * Coroutine body that stores an entry in FlowStore.DEFAULT, under a key taken from Texts, with the
 * values true and 0. It suspends until put finishes and then returns Unit. State 0 performs the
 * put and state 1 resumes after a suspended put.
 */
package app.recyclebin;

import app.pdf.files.FlowStore;
import app.support.Texts;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ShowDialogSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;

    public ShowDialogSuspend(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogSuspend(continuation);
    }

    /**
     * Builds a new instance directly rather than through create, so each call starts at state 0.
     */
    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new ShowDialogSuspend(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        Unit unit = Unit.INSTANCE;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            FlowStore store = FlowStore.DEFAULT;
            String key = Texts.get("");
            Integer num = new Integer(0);
            // Set before put so a resume takes the label 1 branch and does not write a second
            // time.
            this.state = 1;
            if (store.put(key, true, num, this) == suspended) {
                return suspended;
            }
        } else if (label != 1) {
            // Only labels 0 and 1 are valid for this body.
            throw new IllegalStateException(Texts.get(""));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return unit;
    }
}
