/*
 * Subscribes the recycle bin activity to the application-wide pagesFlow held by the shared
 * document view model. The coroutine is a two-state machine. Label 0 builds a
 * RecycleBinFlowCollector of kind 1 for the activity and starts collecting, and label 1 is the
 * resume path. A shared flow's collect does not return while subscribed, so the job runs until its
 * scope is cancelled.
 */
package app.recyclebin;

import kotlin.KotlinNothingValueException;

import app.pdfviewer.DocumentViewModel;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;

public final class RecycleBinLoadJob extends SuspendLambda implements Function2 {
    public final RecycleBinActivity activity;
    /**
     * Holds 0 before the first run and 1 once collection has started; any other value is rejected
     * with IllegalStateException.
     */
    public int label;

    public RecycleBinLoadJob(RecycleBinActivity recycleBinActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBinLoadJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((RecycleBinLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded and COROUTINE_SUSPENDED is returned in every
        // case, so callers always see this job as suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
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
            PDFApplication.appHelper.getClass();
            DocumentViewModel documentViewModelP = PDFApplication.mainViewModel;
            RecycleBinFlowCollector recycleBinFlowCollector = new RecycleBinFlowCollector(this.activity, 1);
            // Label is set before collect, so a resume re-enters through the label 1 branch
            // instead of subscribing again.
            this.label = 1;
            kotlinx.coroutines.flow.MutableSharedFlow pagesFlow = documentViewModelP.pagesFlow;
            pagesFlow.getClass();
            if (pagesFlow.collect(recycleBinFlowCollector, this) == coroutineSingletons) {
                // The suspended marker is passed upward, and the coroutine later resumes through
                // invokeSuspend.
                return coroutineSingletons;
            }
        }
        // collecting never completes normally
        throw new KotlinNothingValueException();
    }
}
