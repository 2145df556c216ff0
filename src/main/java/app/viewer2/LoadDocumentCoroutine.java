/*
 * Coroutine that reads the view model's current record and passes it to UiUtils.updateStatus with
 * the keepCurrent flag and a fixed false, then finishes with Unit. PageActivityFunction kind 1
 * launches it in the view model scope and supplies the flag from its Boolean argument. The label
 * field records whether updateStatus has been started, so a resume after suspension only checks
 * the result and completes.
 */
package app.viewer2;

import app.data.RecordInfo;
import app.util.UiUtils;
import strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class LoadDocumentCoroutine extends SuspendLambda implements Function2 {
    public int label;

    public final PdfViewModel document;
    /**
     * Forwarded unchanged as the second argument of updateStatus; create copies it along with the
     * view model so every fresh instance behaves the same.
     */
    public final boolean keepCurrent;

    public LoadDocumentCoroutine(PdfViewModel pdfViewModel, boolean keepCurrent, Continuation continuation) {
        super(2, continuation);
        this.document = pdfViewModel;
        this.keepCurrent = keepCurrent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDocumentCoroutine(document, keepCurrent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadDocumentCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RecordInfo currentState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        Unit unit = Unit.INSTANCE;
        if (currentLabel == 0) {
            GeneralUtils.throwIfFailure(result);
            PdfViewModel pdfViewModel = document;
            currentState = pdfViewModel.getCurrentState();
            // With no current record there is nothing to update, so the coroutine completes at
            // once and label stays 0.
            if (currentState == null) {
                return unit;
            }
            RecordInfo fastDocument = currentState;
            // Set before the call so a resumed invocation lands in the else branch and does not
            // call updateStatus twice.
            this.label = 1;
            if (UiUtils.updateStatus(fastDocument, keepCurrent, false, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (currentLabel != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(result);
        }
        return unit;
    }
}
