/*
 * Coroutine body that moves permanent deletion of the given trash items off the caller's thread.
 * It runs DeletePermanentlySuspend under Dispatchers.IO through withContext, then returns Unit
 * once that block finishes. State 0 starts the work and state 1 means it is resuming after
 * withContext suspended.
 */
package app.recyclebin;

import app.support.Texts;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DeleteAllSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final RecycleBinActivity activity;
    public final List trashFiles;

    public DeleteAllSuspend(RecycleBinActivity recycleBinActivity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
        this.trashFiles = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAllSuspend(this.activity, this.trashFiles, continuation);
    }

    /**
     * Unlike the selection collector, this returns the body's own result, so the caller sees
     * either COROUTINE_SUSPENDED or Unit.
     */
    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAllSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        Unit unit = Unit.INSTANCE;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            // The null continuation is fine because withContext obtains a usable instance through
            // create.
            DeletePermanentlySuspend action = new DeletePermanentlySuspend(this.activity, this.trashFiles, null);
            // Set before the call so a resume only rethrows a failure and then returns Unit,
            // instead of deleting twice.
            this.state = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, action, this) == suspended) {
                return suspended;
            }
        } else if (label != 1) {
            throw new IllegalStateException(Texts.get(""));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return unit;
    }
}
