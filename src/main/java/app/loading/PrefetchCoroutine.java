/*
 * Coroutine body that passes one RecordInfo to UiUtils.markAccessed and completes with Unit once
 * that call finishes. The record is fixed at construction and handed to every instance that create
 * makes. If markAccessed suspends, the label moves to 1, so the resumption only checks for failure
 * instead of calling it again.
 */
package app.loading;

import app.data.RecordInfo;

import app.util.UiUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class PrefetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same reference is passed to each instance built by create.
     */
    public final RecordInfo source;
    public int label;

    public PrefetchCoroutine(RecordInfo source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrefetchCoroutine(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);
            // Set before the call, so a resumed run does not mark the record a second time.
            this.label = 1;
            // The result of markAccessed is discarded; only its completion matters.
            if (UiUtils.markAccessed(this.source, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            GeneralUtils.throwIfFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
