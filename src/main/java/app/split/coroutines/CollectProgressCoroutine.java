/*
 * Subscribes a SplitProgressCollector in mode 0 to the splitting view model's progressFlow, so
 * each Boolean emitted there is handled for the activity. Label 0 starts the subscription, and
 * label 1 is the resume point after a suspension inside collect. A collect on a MutableSharedFlow
 * does not complete normally, so the coroutine ends only by cancellation or an error, and the
 * closing throw is reached only if collect ever returns.
 */
package app.split.coroutines;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.CoroutineScope;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import strings.StringDecoder;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class CollectProgressCoroutine extends SuspendLambda implements Function2 {

    public int label;
    public final SplittingPageActivity activity;

    public CollectProgressCoroutine(SplittingPageActivity splittingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splittingPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectProgressCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CollectProgressCoroutine) create((CoroutineScope) obj,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        SplittingPageActivity splittingPageActivity = activity;
        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            int initialState = SplittingPageActivity.initialState;
            SplittingViewModel splittingViewModel = splittingPageActivity.getViewModel();
            // Mode 0 makes the collector treat values as Booleans and launch
            // ShowErrorDialogCoroutine for true, which is what EmitTrueCoroutine triggers by
            // emitting TRUE.
            SplitProgressCollector splitProgressCollector = new SplitProgressCollector(splittingPageActivity,
                    0);
            // Set before collect so that a resumption enters the label 1 branch.
            this.label = 1;
            MutableSharedFlow flow = splittingViewModel.progressFlow;
            flow.getClass();
            if (flow.collect(splitProgressCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }

        } else if (state == 1) {
            GeneralUtils.throwIfFailure(obj);

        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        throw new KotlinNothingValueException();
    }
}
