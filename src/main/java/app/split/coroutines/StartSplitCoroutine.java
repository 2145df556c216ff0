/*
 * Starts the split job and suspends the caller until it reports a result, then returns that value.
 * It creates a CancellableContinuationImpl over this coroutine, launches LaunchSplitCoroutine in
 * the view model's scope with that continuation, and waits in getResult. Label 0 does the setup,
 * and label 1 is the resumption, where the resumed value is returned as is.
 */
package app.split.coroutines;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.ActivityNav;
import support.GeneralUtils;

public final class StartSplitCoroutine extends SuspendLambda implements Function2 {

    public int label;
    public final SplittingPageActivity activity;

    public StartSplitCoroutine(SplittingPageActivity splittingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splittingPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartSplitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StartSplitCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        SplittingPageActivity splittingPageActivity = this.activity;
        if (i != 0) {
            if (i == 1) {
                GeneralUtils.throwIfFailure(obj);
                return obj;
            }
            throw new IllegalStateException(strings.StringDecoder.decode(""));
        }
        GeneralUtils.throwIfFailure(obj);
        int initialState = SplittingPageActivity.initialState;
        SplittingViewModel viewModel = splittingPageActivity.getViewModel();
        // Set before the launch because the launched job may resume the continuation, and so this
        // coroutine, from the IO dispatcher before getResult is even called.
        this.label = 1;
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
        cancellableContinuationImpl.initCancellability();
        // The launched job resumes this continuation when the split finishes
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchSplitCoroutine(viewModel, cancellableContinuationImpl, null));
        result = cancellableContinuationImpl.getResult();
        // If the continuation was already resumed by then, the value comes back at once without
        // suspending.
        if (result == suspended) {
            return suspended;
        }
        return result;
    }
}
