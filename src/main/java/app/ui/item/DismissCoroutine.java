/*
 * Suspending task that updates a record's status through UiUtils.updateStatus with false and true
 * as its flags, then dismisses the owning ItemRow once the update completes. If the call suspends,
 * the coroutine resumes with label 1 and goes straight to the dismissal.
 */
package app.ui.item;

import app.data.RecordInfo;
import app.text.StringDecoder;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissCoroutine extends SuspendLambda implements Function2 {
    /**
     * Resume point: 0 before the status update starts and 1 after it; any other value is rejected
     * with IllegalStateException.
     */
    public int label;
    public final ItemRow dialog;

    public DismissCoroutine(ItemRow fragment, Continuation continuation) {
        super(2, continuation);
        this.dialog = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DismissCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DismissCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ItemRow itemRow = this.dialog;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            RecordInfo recordInfo = itemRow.item;
            // Set before the call so that a resume after suspension skips the update and only
            // rethrows a failed result.
            this.label = 1;
            if (UiUtils.updateStatus(recordInfo, false, true, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Runs on both paths, whether the update returned at once or resumed later.
        itemRow.dismiss();
        return Unit.INSTANCE;
    }
}
