/*
 * Refreshes a region of a PdfPageView's thumbnail. It runs CopyTileCoroutine on the IO dispatcher
 * to draw $region at $tileSize into the thumbnail and waits for it. On success it records the size
 * and region in prevSize and previousBounds, sets the thumbnail on pageBgImage and requests a
 * layout. label 0 starts the work with the scope in L$0; label 1 resumes after await with the
 * Deferred in L$0. pageLoaded receives the render result, which is true when rendering failed.
 */
package app.pdf.pageview;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatImageView;

import app.strings.StringDecoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateTileCoroutine extends SuspendLambda implements Function2 {
    public final Rect $region;
    public final Point $tileSize;
    public Object L$0;
    public int label;
    public final PdfPageView view;

    public UpdateTileCoroutine(PdfPageView pdfPageView, Point point, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.view = pdfPageView;
        this.$tileSize = point;
        this.$region = rect;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateTileCoroutine updateTileCoroutine = new UpdateTileCoroutine(this.view, this.$tileSize, this.$region, continuation);
        updateTileCoroutine.L$0 = obj;
        return updateTileCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateTileCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Rect rect = this.$region;
        Point point = this.$tileSize;
        PdfPageView pdfPageView = this.view;
        Deferred deferred;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            // async runs in this coroutine's scope, so cancelling that scope cancels the copy as
            // well.
            Deferred copyJob = BuildersKt.async((CoroutineScope) this.L$0, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CopyTileCoroutine(pdfPageView, point, rect, null));
            this.L$0 = copyJob;
            this.label = 1;
            // Returning COROUTINE_SUSPENDED hands control back; the method is re-entered with
            // label 1 and reads the Deferred back from L$0.
            if (copyJob.await(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            deferred = copyJob;
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            Deferred savedDeferred = (Deferred) this.L$0;
            ResultKt.throwOnFailure(obj);
            deferred = savedDeferred;
        }
        boolean booleanValue = ((Boolean) deferred.getCompleted()).booleanValue();
        pdfPageView.pageLoaded = booleanValue;
        // True means drawPage threw, so the previous size, bounds and image stay as they were.
        if (booleanValue) {
            return Unit.INSTANCE;
        }
        // Saved only after a successful copy, so they match the region just drawn into the
        // thumbnail.
        pdfPageView.prevSize = point;
        pdfPageView.previousBounds = rect;
        AppCompatImageView appCompatImageView = pdfPageView.pageBgImage;
        if (appCompatImageView != null) {
            appCompatImageView.setImageBitmap(pdfPageView.thumbnail);
        }
        pdfPageView.requestLayout();
        return Unit.INSTANCE;
    }
}
