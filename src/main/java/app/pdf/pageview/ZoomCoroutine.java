/*
 * Asks the page's selection overlay to collect the text inside the rectangle $left, $top, $right,
 * $bottom. It does nothing when selectionView is null. Otherwise it calls collectTextInRegion with
 * itself as the continuation and, if that suspends, resumes with label 1 and only checks the
 * result for failure before returning Unit.
 */
package app.pdf.pageview;

import app.strings.StringDecoder;
import app.viewer.overlay.PageOverlayView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ZoomCoroutine extends SuspendLambda implements Function2 {
    public final float $left;
    public final float $top;
    public final float $right;
    public final float $bottom;
    public int label;
    public final PdfPageView view;

    public ZoomCoroutine(PdfPageView pdfPageView, float left, float top, float right, float bottom, Continuation continuation) {
        super(2, continuation);
        this.view = pdfPageView;
        this.$left = left;
        this.$top = top;
        this.$right = right;
        this.$bottom = bottom;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZoomCoroutine(this.view, this.$left, this.$top, this.$right, this.$bottom, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ZoomCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // throwOnFailure rethrows any exception the suspended call ended with, so it reaches
            // this coroutine's caller.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PageOverlayView pageOverlayView = this.view.selectionView;
            // With no overlay the call is skipped and the coroutine completes at once with label
            // still 0.
            if (pageOverlayView != null) {
                // label is set before the call so that, if collectTextInRegion suspends, the
                // resume takes the label 1 path instead of starting over.
                this.label = 1;
                if (pageOverlayView.collectTextInRegion(this.$left, this.$top, this.$right, this.$bottom, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
