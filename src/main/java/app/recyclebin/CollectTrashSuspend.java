/*
 * Coroutine body that subscribes the recycle bin activity to its view model's selectionFlow,
 * handing every emitted value to a kind 0 RecycleBinFlowCollector, which switches the
 * selection-mode UI. The code treats collect as never returning normally, so the body has no Unit
 * result and ends by throwing KotlinNothingValueException. The state field records the resume
 * point: 0 on the first run, 1 after collect has suspended.
 */
package app.recyclebin;

import app.companion.RecycleBinCompanion;
import kotlin.KotlinNothingValueException;

import app.support.Texts;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class CollectTrashSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleBinActivity activity;
    public int state;

    public CollectTrashSuspend(RecycleBinActivity recycleBinActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectTrashSuspend(this.activity, continuation);
    }

    /**
     * Runs the body on a fresh instance but always reports COROUTINE_SUSPENDED, whatever the body
     * returned.
     */
    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((CollectTrashSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            RecycleBinCompanion companion = RecycleBinActivity.Companion;
            RecycleBinActivity recycleBinActivity = this.activity;
            RecycleBinViewModel viewModel = recycleBinActivity.getViewModel();
            RecycleBinFlowCollector collector = new RecycleBinFlowCollector(recycleBinActivity, 0);
            // State is set before collect so that a resume goes to the label 1 branch rather than
            // subscribing a second collector.
            this.state = 1;
            if (viewModel.selectionFlow.collect(collector, this) == suspended) {
                return suspended;
            }
        } else if (label != 1) {
            // Only labels 0 and 1 exist, so any other value means the object was resumed in a
            // broken state.
            throw new IllegalStateException(Texts.get(""));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // Reached only if collect returns or a resume succeeds, neither of which this body accepts
        // as an outcome.
        throw new KotlinNothingValueException();
    }
}
