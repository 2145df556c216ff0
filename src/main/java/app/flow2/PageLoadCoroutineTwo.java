/*
 * Collects the view model's progress shared flow and hands each value to a PageEventHandler in
 * mode 1. A shared flow's collect never returns normally, so this coroutine runs until it is
 * cancelled or fails. If collect did return, the method throws KotlinNothingValueException.
 */
package app.flow2;

import app.home.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import app.coroutines.Function2;
import support.GeneralUtils;
import kotlin.KotlinNothingValueException;

/**
 * Collects the view model's progress flow into the fragment.
 */
public final class PageLoadCoroutineTwo extends SuspendLambda implements Function2 {

    /**
     * 0 before collecting and 1 after resuming. Any other value throws IllegalStateException.
     */
    public int label;

    public final BaseViewerFragment owner;

    public PageLoadCoroutineTwo(BaseViewerFragment owner, Continuation create) {
        super(2, create);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object entryHandle, Continuation previous) {
        // A new instance per start, so label begins at 0 each time.
        return new PageLoadCoroutineTwo(this.owner, previous);
    }

    @Override
    public final Object invoke(Object callContext, Object continuationAtEndOfFinishGc) {
        PageLoadCoroutineTwo lambda = (PageLoadCoroutineTwo) create((CoroutineScope) callContext, (Continuation) continuationAtEndOfFinishGc);
        Unit outcome = Unit.INSTANCE;
        lambda.invokeSuspend(outcome);

        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * Resume point: {@code label} 0 is the first entry, 1 the return from collecting.
     */
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        String message;
        switch (this.label) {
            case 0:
                GeneralUtils.throwIfFailure(result);
                int numCols = BaseViewerFragment.DEFAULT_MODE;
                BaseViewerFragment fragment = this.owner;
                // The progress flow is read from the view model returned by the fragment when
                // collecting starts.
                HomeViewModel vm = fragment.getViewModel();
                // Mode 1 selects the progress reaction in PageEventHandler. The sibling collectors
                // use modes 0, 2 and 3.
                PageEventHandler handler = new PageEventHandler(fragment, 1);
                // Set before collect so that a suspended collect resumes into case 1.
                this.label = 1;

                kotlinx.coroutines.flow.MutableSharedFlow progress = vm.progress;
                progress.getClass();
                if (progress.collect(handler, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure delivered on resume is rethrown here; otherwise control reaches the
                // final throw.
                GeneralUtils.throwIfFailure(result);
                break;
            default:
                message = StringDecoder.decode("");
                throw new IllegalStateException(message);
        }
        // collecting never completes normally
        throw new KotlinNothingValueException();
    }
}
