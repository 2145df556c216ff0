/*
 * Moves the trash restore off the caller's dispatcher. On its first run it wraps the same
 * activity, items and finish flag in a RestoreTrashFilesJob. It then suspends in withContext on
 * Dispatchers.IO until that job returns, and the resumed run completes with Unit.
 */
package app.recyclebin;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.Unit;


import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;

public final class RestoreTrashFilesLauncher extends SuspendLambda implements Function2 {
    public final RecycleBinActivity activity;
    public final List files;
    public final boolean finish;
    /**
     * State of the two-step machine: 0 before withContext is called, 1 after; any other value
     * throws IllegalStateException.
     */
    public int label;

    public RestoreTrashFilesLauncher(RecycleBinActivity recycleBinActivity, List list, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
        this.files = list;
        this.finish = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreTrashFilesLauncher(this.activity, this.files, this.finish, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreTrashFilesLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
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
            kotlinx.coroutines.CoroutineDispatcher ioScheduler = Dispatchers.getIO();
            // A null continuation is passed because withContext supplies its own completion when
            // it creates and starts the inner job.
            RestoreTrashFilesJob restoreTrashFilesJob = new RestoreTrashFilesJob(this.activity, this.files, this.finish, null);
            // Set before the call, so resuming after the IO work takes the label 1 branch, which
            // only checks for failure and finishes.
            this.label = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(ioScheduler, restoreTrashFilesJob, this) == coroutineSingletons) {
                // Returning the marker frees the caller's thread while the IO work runs.
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
