/*
 * Renders one region of the current page into the view's thumbnail bitmap, as the async job that
 * UpdateTileCoroutine awaits on the IO dispatcher. It takes the target size from $tileSize and the
 * offset from the top-left corner of $region and passes both to the page's drawPage. It reports
 * the outcome as a Boolean.
 */
package app.pdf.pageview;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CopyTileCoroutine extends SuspendLambda implements Function2 {
    public final Point $tileSize;
    public final PdfPageView view;
    public final Rect $region;

    public CopyTileCoroutine(PdfPageView pdfPageView, Point point, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.view = pdfPageView;
        this.$tileSize = point;
        this.$region = rect;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyTileCoroutine(this.view, this.$tileSize, this.$region, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CopyTileCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PdfPageView pdfPageView = this.view;
        Bitmap bitmap = pdfPageView.thumbnail;
        int width = this.$tileSize.x;
        int height = this.$tileSize.y;
        Rect rect = this.$region;
        int left = rect.left;
        // Only left and top of $region serve as the drawing offset; its right and bottom are not
        // read here.
        int top = rect.top;
        // Returns true when rendering failed
        try {
            pdfPageView.page.drawPage(bitmap, pdfPageView.getCurrentPage(), width, height, left, top);
            return Boolean.FALSE;
        } catch (Throwable th) {
            return Boolean.TRUE;
        }
    }
}
