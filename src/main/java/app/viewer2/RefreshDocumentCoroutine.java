/*
 * Coroutine that passes one RecordInfo to UiUtils.markAccessed and completes with Unit when that
 * call finishes. The label field ensures that, after suspending inside markAccessed, the resumed
 * call only checks the result and returns.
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

public final class RefreshDocumentCoroutine extends SuspendLambda implements Function2 {
    public int label;

    /**
     * Copied into each instance made by create, so every run marks the same record; it is not
     * null-checked here.
     */
    public final RecordInfo document;

    public RefreshDocumentCoroutine(RecordInfo documentInfo, Continuation continuation) {
        super(2, continuation);
        this.document = documentInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshDocumentCoroutine(document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((RefreshDocumentCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            GeneralUtils.throwIfFailure(result);
            RecordInfo documentInfo = this.document;
            // Advanced before the call so a resumption takes the else branch; any label other than
            // 0 or 1 raises IllegalStateException.
            this.label = 1;
            if (UiUtils.markAccessed(documentInfo, this) == coroutineSingletons) {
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
