/*
 * Starts collecting from the shared FlowStore.DEFAULT under a key, with a PageActivityFunction in
 * mode 2 for this activity as the receiver. After calling collect, state 0 always returns the
 * suspended marker. The body finishes with Unit only when it is resumed in state 1.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.pdf.files.FlowStore;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class RequestPasswordCoroutine extends SuspendLambda implements Function2 {
    public final PdfViewerPageActivity activity;
    /**
     * 0 before collect and 1 once it has been called. A resume in state 1 runs throwIfFailure on
     * the result and returns Unit, and any other value throws.
     */
    public int label;

    public RequestPasswordCoroutine(PdfViewerPageActivity pdfViewerPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfViewerPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestPasswordCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestPasswordCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);
            FlowStore flowStore = FlowStore.DEFAULT;
            String e = StringDecoder.decode("");
            PageActivityFunction pageActivityFunction = new PageActivityFunction(this.activity, 2);
            // label must change before collect, since collect receives this coroutine as its
            // continuation and a resume must land in the state-1 branch.
            this.label = 1;
            flowStore.collect(e, pageActivityFunction, this);
            return coroutineSingletons;
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            GeneralUtils.throwIfFailure(obj);
            return Unit.INSTANCE;
        }
    }
}
