/*
 * Collects the view model's pdfUriState flow for as long as this coroutine runs, handing each
 * emitted URI string to a DocumentOpenHandler in mode 1. invokeSuspend uses the same two-state
 * label scheme as the pdfFileState collector: state 0 starts collecting and returns the suspended
 * marker if collect suspends, and state 1 is the resumption point.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class LoadSecondSourceCoroutine extends SuspendLambda implements Function2 {
    public final PdfViewerPageActivity activity;
    /**
     * Resume state: 0 before collecting starts and 1 once collect has been called; any other value
     * throws IllegalStateException.
     */
    public int label;

    public LoadSecondSourceCoroutine(PdfViewerPageActivity pdfViewerPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfViewerPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSecondSourceCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LoadSecondSourceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            int i2 = PdfViewerPageActivity.DEFAULT_PAGE;
            PdfViewerPageActivity pdfViewerPageActivity = this.activity;
            PdfViewModel viewModel = pdfViewerPageActivity.getViewModel();
            DocumentOpenHandler documentOpenHandler = new DocumentOpenHandler(pdfViewerPageActivity, 1);
            // Moving to state 1 before collect means a resumed call only checks the result and
            // never subscribes to pdfUriState twice.
            this.label = 1;
            if (viewModel.pdfUriState.collect(documentOpenHandler, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Collecting never completes normally.
        throw new KotlinNothingValueException();
    }
}
