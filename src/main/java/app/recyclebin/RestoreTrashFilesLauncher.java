package app.recyclebin;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import core.Unit;

import scheduling.IoScheduler;

import java.util.List;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import lambda.SuspendLambda;

import strings.StringDecoder;

import functions.Function2;

import support.GeneralUtils;

public final class RestoreTrashFilesLauncher extends SuspendLambda implements Function2 {
    public final RecycleBinActivity activity;
    public final List files;
    public final boolean finish;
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
            IoScheduler ioScheduler = Dispatchers.IO;
            RestoreTrashFilesJob restoreTrashFilesJob = new RestoreTrashFilesJob(this.activity, this.files, this.finish, null);
            this.label = 1;
            if (CoroutineBuilders.withContext(this, ioScheduler, restoreTrashFilesJob) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
