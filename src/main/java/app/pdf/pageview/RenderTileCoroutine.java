/*
 * Renders the whole current page into the view's backgroundPage bitmap at tileSize, for
 * ApplyTileCoroutine to run on the IO dispatcher and await. It completes in one pass without
 * suspending. It returns FALSE when drawPage succeeds and TRUE when it throws.
 */
package app.pdf.pageview;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RenderTileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPageView view;

    public RenderTileCoroutine(PdfPageView pdfPageView, Continuation continuation) {
        super(2, continuation);
        this.view = pdfPageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenderTileCoroutine(this.view, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RenderTileCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PdfPageView pdfPageView = this.view;
        Bitmap bitmap = pdfPageView.backgroundPage;
        Point point = pdfPageView.tileSize;
        int width = point.x;
        int height = point.y;
        // Returns true when rendering failed
        try {
            // The 0, 0 offset draws from the page's top-left corner, where CopyTileCoroutine
            // offsets by its region instead.
            pdfPageView.page.drawPage(bitmap, pdfPageView.getCurrentPage(), width, height, 0, 0);
            return Boolean.FALSE;
        } catch (Throwable th) {
            // Catching Throwable turns errors into a TRUE result too, so ApplyTileCoroutine skips
            // showing backgroundPage rather than failing.
            return Boolean.TRUE;
        }
    }
}
