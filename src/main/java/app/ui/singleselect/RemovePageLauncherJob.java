/*
 * Runs RemovePageFromListJob on Dispatchers.Main through withContext and suspends until it
 * finishes, so the adapter change happens on the main thread whichever dispatcher this job started
 * on. Label 0 builds the inner job and calls withContext; label 1 is the resume after it.
 */
package app.ui.singleselect;


import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import app.data.RecordInfo;

import support.GeneralUtils;

import common.StringDecoder;

/**
 * Switches to the main dispatcher and removes the page from the list there.
 */
public final class RemovePageLauncherJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSelectPageActivity activity;
    public final RecordInfo page;
    /**
     * 0 before withContext, 1 after the inner job has run and this continuation resumes.
     */
    public int label;

    public RemovePageLauncherJob(SingleSelectPageActivity activity, RecordInfo page, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.page = page;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemovePageLauncherJob(this.activity, this.page, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        return ((RemovePageLauncherJob) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainImmediate = kotlinx.coroutines.Dispatchers.getMain();
            // Built with a null continuation because withContext treats it as a block and calls
            // its invoke, which makes a fresh instance through create.
            RemovePageFromListJob removeJob = new RemovePageFromListJob(this.activity, this.page, null);
            // Set first, so a suspended withContext resumes into the label-1 branch rather than
            // running the removal again.
            this.label = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(mainImmediate, removeJob, this) == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            // Only labels 0 and 1 are valid.
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            GeneralUtils.throwIfFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
