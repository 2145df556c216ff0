/*
 * Suspendable task that stores Boolean.TRUE, with a true flag, in FlowStore.DEFAULT under a
 * decoded key. It is built as a two-state machine on label: state 0 starts the write, and state 1
 * finishes after the write resumes.
 */
package app.viewer;

import app.pdf.files.FlowStore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

import support.GeneralUtils;

public final class PrivacyDialogCoroutine extends SuspendLambda implements Function2 {
    public int label;

    public PrivacyDialogCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrivacyDialogCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke builds its own instance from the continuation rather than calling create, and the
        // scope argument goes unused.
        PrivacyDialogCoroutine privacyDialogCoroutine = new PrivacyDialogCoroutine(continuation);
        return privacyDialogCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        Unit unit = Unit.INSTANCE;
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                // Only labels 0 and 1 are ever set, so any other value is an error.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
            return unit;
        }
        GeneralUtils.throwIfFailure(obj);
        FlowStore store = FlowStore.DEFAULT;
        // label is set before the write, so a resumption after suspension goes to the state 1
        // branch and does not write again.
        this.label = 1;
        Object result = store.put(StringDecoder.decode(""), true, Boolean.TRUE, this);
        if (result == suspended) {
            return suspended;
        }
        return unit;
    }
}
