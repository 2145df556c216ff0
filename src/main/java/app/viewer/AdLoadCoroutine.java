/*
 * Suspendable task that calls UiUtils.updateStatus for a record with the stored reload flag. It is
 * built as a two-state machine on label: state 0 starts the call, and state 1 finishes after the
 * call resumes.
 */
package app.viewer;

import app.data.RecordInfo;

import app.util.UiUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

import support.GeneralUtils;

public final class AdLoadCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final RecordInfo document;
    public final boolean forceReload;

    public AdLoadCoroutine(RecordInfo recordInfo, boolean forceReload, Continuation continuation) {
        super(2, continuation);
        this.document = recordInfo;
        this.forceReload = forceReload;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy bound to its own continuation, so label starts at 0 every
        // time.
        return new AdLoadCoroutine(this.document, this.forceReload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        Unit unit = Unit.INSTANCE;
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                // Only labels 0 and 1 are ever set, so any other value means the machine was
                // resumed in an impossible state.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
            return unit;
        }
        GeneralUtils.throwIfFailure(obj);
        // label is set before the call so that, if the call suspends, the resumption enters the
        // state 1 branch instead of calling updateStatus again.
        this.label = 1;
        Object result = UiUtils.updateStatus(this.document, this.forceReload, false, this);
        if (result == suspended) {
            return suspended;
        }
        return unit;
    }
}
