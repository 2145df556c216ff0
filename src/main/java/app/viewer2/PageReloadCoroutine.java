/*
 * Records a tracking event on the view model, waits for the PDF viewer's finishLoading to
 * complete, and then turns the toolbar actions back on. invokeSuspend is a two-state machine keyed
 * by label. The enabling step runs either right after finishLoading returns without suspending, or
 * when the coroutine resumes after it.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.ui.binding.PdfViewerScreenBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class PageReloadCoroutine extends SuspendLambda implements Function2 {
    public final PdfViewerPageActivity activity;
    /**
     * 0 before finishLoading is called and 1 after it; any other value throws
     * IllegalStateException.
     */
    public int label;

    public PageReloadCoroutine(PdfViewerPageActivity pdfViewerPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfViewerPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageReloadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PdfViewerPageActivity pdfViewerPageActivity = this.activity;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            int i2 = PdfViewerPageActivity.DEFAULT_PAGE;
            pdfViewerPageActivity.getViewModel().trackWithSource(StringDecoder.decode(""));
            PdfViewerScreenBinding binding = (PdfViewerScreenBinding) pdfViewerPageActivity.getViewBinding();
            // Setting label to 1 first means a resumed call skips the tracking and finishLoading
            // steps and falls through to enabling the toolbar.
            this.label = 1;
            if (binding.pdfViewer.finishLoading(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Reached on both paths, so actions are enabled only after loading has finished, never
        // before.
        PdfViewerPageActivity.getBinding(pdfViewerPageActivity).toolBar.setActionsEnabled(true);
        return Unit.INSTANCE;
    }
}
