/*
 * Suspending task that saves the anchor view's selected state for the ItemRow's record through
 * UiUtils.updateStatus, with true as the third argument. It mirrors DismissCoroutine but leaves
 * the dialog open once the update finishes, whether the call returned at once or after a
 * suspension.
 */
package app.ui.item;

import android.view.View;

import app.data.RecordInfo;
import app.text.StringDecoder;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SelectedStateCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final ItemRow dialog;
    /**
     * View whose isSelected value is read once, when the coroutine first runs.
     */
    public final View anchor;

    public SelectedStateCoroutine(ItemRow dialog, View anchor, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.anchor = anchor;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SelectedStateCoroutine(dialog, anchor, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectedStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            RecordInfo recordInfo = this.dialog.item;
            // Read at that moment, so a change to the anchor's selection made while the update is
            // suspended is not sent.
            boolean isSelected = this.anchor.isSelected();
            // Set before the call, so a resume takes the label-1 branch and only checks the
            // result.
            this.label = 1;
            if (UiUtils.updateStatus(recordInfo, isSelected, true, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
