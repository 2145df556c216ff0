/*
 * Runs SplitFileCoroutine on Dispatchers.IO through withContext, handing it the view model and the
 * CancellableContinuation that StartSplitCoroutine waits on, and returns Unit once that block
 * ends. Label 0 switches context, and label 1 resumes after the switch suspended.
 */
package app.split.coroutines;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LaunchSplitCoroutine extends SuspendLambda implements Function2 {

    public int label;

    /**
     * Continuation owned by StartSplitCoroutine. It is not resumed here but passed on unchanged,
     * so whatever resumes it decides what StartSplitCoroutine returns.
     */
    public final CancellableContinuation continuation;
    public final SplittingViewModel viewModel;

    public LaunchSplitCoroutine(SplittingViewModel ssptViewModel, CancellableContinuation cancellableContinuation, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ssptViewModel;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance shares the same waiting continuation; only the coroutine's own
        // completion is replaced.
        return new LaunchSplitCoroutine(viewModel, this.continuation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LaunchSplitCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;

        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The null continuation is replaced when withContext invokes the block, since invoke
            // goes through create.
            SplitFileCoroutine splitFileCoroutine = new SplitFileCoroutine(viewModel, continuation, null);
            label = 1;
            if (BuildersKt.withContext(dispatcher, splitFileCoroutine, this) == suspended) {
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
