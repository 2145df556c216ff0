/*
 * Subscribes the fragment's files collector to the files flow of the static
 * PDFApplication.mainViewModel. The label field drives a two-state machine: label 0 starts
 * collecting, and label 1 is the branch resumed into after a suspension inside collect. The view
 * model and its filesFlow are read once, when collection starts, so a view model assigned to that
 * static field later is not picked up by this subscription.
 */
package app.filelist.actions;

import app.pdfviewer.DocumentViewModel;
import kotlinx.coroutines.CoroutineScope;
import com.pelvivik.scanner.core.PDFApplication;
import common.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;
import kotlin.KotlinNothingValueException;

public final class CollectPrefsCoroutine extends SuspendLambda implements Function2 {

    /**
     * Resume point: 0 before collecting, 1 once collect has been entered. It is set before the
     * call so that a resumption lands in the right branch instead of subscribing a second time.
     */
    public int label;
    public final FileListFragment fragment;

    public CollectPrefsCoroutine(FileListFragment fileListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectPrefsCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CollectPrefsCoroutine) create((CoroutineScope) obj,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        FileListFragment fileListFragment = this.fragment;
        if (state == 0) {
            GeneralUtils.throwIfFailure(obj);
            PDFApplication.appHelper.getClass();
            DocumentViewModel viewModel = PDFApplication.mainViewModel;
            kotlinx.coroutines.flow.FlowCollector actionRunnable = fileListFragment.filesCollector();
            this.label = 1;
            kotlinx.coroutines.flow.MutableSharedFlow flow = viewModel.filesFlow;
            flow.getClass();
            if (flow.collect(actionRunnable, this) == coroutineSingletons) {
                return coroutineSingletons;
            }

        } else if (state == 1) {
            GeneralUtils.throwIfFailure(obj);

        } else {
            // Any other label means the machine was resumed in a state it never sets.
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Collecting never completes normally
        throw new KotlinNothingValueException();
    }
}
