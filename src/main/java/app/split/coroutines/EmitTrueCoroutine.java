/*
 * Emits Boolean.TRUE once into the view model's progressFlow and returns Unit when the emission is
 * done. A collector in mode 0, as installed by CollectProgressCoroutine, reacts to that value by
 * launching ShowErrorDialogCoroutine. Label 0 sends the value, and label 1 is the resume point if
 * emit suspended.
 */
package app.split.coroutines;

import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class EmitTrueCoroutine extends SuspendLambda implements Function2 {

    public int label;
    public final SplittingViewModel viewModel;

    public EmitTrueCoroutine(SplittingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitTrueCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((EmitTrueCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;

        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            MutableSharedFlow flow = viewModel.progressFlow;
            Boolean bool = Boolean.TRUE;
            // Set before emit so that a suspended emission resumes into the finishing branch
            // instead of emitting TRUE a second time.
            label = 1;
            if (flow.emit(bool, this) == suspended) {
                return suspended;
            }
        } else if (state == 1) {
            GeneralUtils.throwIfFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
