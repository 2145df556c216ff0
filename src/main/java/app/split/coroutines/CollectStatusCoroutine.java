/*
 * Subscribes a SplitProgressCollector in mode 1 to the splitting view model's statusFlow, so each
 * emitted number moves the activity's progress bar. It follows the same label scheme as the
 * progress collector: 0 starts collect, 1 resumes it, and any other label throws. Because a shared
 * flow's collect does not return normally, the final throw is reached only if it ever does.
 */
package app.split.coroutines;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.CoroutineScope;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class CollectStatusCoroutine extends SuspendLambda implements Function2 {

    public int label;
    public final SplittingPageActivity activity;

    public CollectStatusCoroutine(SplittingPageActivity splittingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splittingPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectStatusCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CollectStatusCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        SplittingPageActivity splittingPageActivity = activity;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);

            int initialState = SplittingPageActivity.initialState;
            SplittingViewModel splittingViewModel = splittingPageActivity.getViewModel();
            // Any non-zero mode takes the number branch, so emitted values must be Numbers; for
            // example, 40 sets the bar to 40.
            SplitProgressCollector splitProgressCollector = new SplitProgressCollector(
                    splittingPageActivity,
                    1
            );
            // Stored first so that a resumption from inside collect takes the second branch.
            this.label = 1;
            if (splittingViewModel.statusFlow.collect(splitProgressCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            GeneralUtils.throwIfFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        throw new KotlinNothingValueException();
    }
}
