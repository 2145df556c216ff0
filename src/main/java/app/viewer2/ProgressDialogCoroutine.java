/*
 * Coroutine that shows a progress dialog and then runs PdfSearchTask on the IO dispatcher with the
 * dialog, activity and query text, completing with Unit once the task returns.
 * PageToolbarClickListener launches it in the activity's lifecycle scope after hiding the
 * keyboard. The dialog itself is passed to the task along with the text.
 */
package app.viewer2;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;
import widget.ProgressDialog;

public final class ProgressDialogCoroutine extends SuspendLambda implements Function2 {
    /**
     * 0 before the search is started, 1 once withContext has been entered; any other value throws.
     */
    public int label;

    public final ProgressDialog dialog;
    public final PdfViewerPageActivity activity;
    public final String text;

    public ProgressDialogCoroutine(ProgressDialog dialog, PdfViewerPageActivity pdfViewerPageActivity, String text, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = pdfViewerPageActivity;
        this.text = text;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressDialogCoroutine(dialog, activity, text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ProgressDialogCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            GeneralUtils.throwIfFailure(result);
            // show runs before the dispatcher switch, on the launching scope's thread, which for
            // the activity's lifecycle scope is the main thread.
            dialog.show();
            kotlinx.coroutines.CoroutineDispatcher coroutineContext = Dispatchers.getIO();

            PdfSearchTask pdfSearchTask = new PdfSearchTask(dialog, activity, this.text, null);
            // Label moves to 1 before withContext so a resume after suspension neither shows the
            // dialog again nor restarts the search.
            this.label = 1;
            if (BuildersKt.withContext(coroutineContext, pdfSearchTask, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (currentLabel != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(result);
        }
        return Unit.INSTANCE;
    }
}
