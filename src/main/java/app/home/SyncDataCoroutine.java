/*
 * Wraps a single call to UiUtils.updateStatus, with a record, a refresh flag and a blocking flag,
 * in a coroutine body that can be launched in any scope. Its label is 0 on entry and 1 after the
 * call has started, so a suspension inside updateStatus resumes here only to return Unit.
 */
package app.home;

import app.data.RecordInfo;
import app.util.UiUtils;
import app.util.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import support.GeneralUtils;

public final class SyncDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The captured record and both flags are copied into each instance that create makes, so every
     * launch passes the same three values.
     */
    public final RecordInfo $repository;
    public final boolean $refresh;
    public final boolean $blocking;

    public SyncDataCoroutine(RecordInfo recordInfo, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.$repository = recordInfo;
        this.$refresh = z;
        this.$blocking = z2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncDataCoroutine(this.$repository, this.$refresh, this.$blocking, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            boolean z = this.$refresh;
            boolean z2 = this.$blocking;
            // Set before the call, because a resumption with any label other than 0 or 1 throws
            // IllegalStateException.
            this.label = 1;
            if (UiUtils.updateStatus(this.$repository, z, z2, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
