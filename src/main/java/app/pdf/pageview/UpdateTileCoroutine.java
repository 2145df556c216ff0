package app.pdf.pageview;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatImageView;

import app.strings.StringDecoder;

import ci.a0_2;
import ci.b0_2;
import ci.f0_2;
import ci.x_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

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
        a0_2 deferred;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            b0_2 copyJob = x_2.m((CoroutineScope) this.L$0, f0_2.b, new CopyTileCoroutine(pdfPageView, point, rect, null), 2);
            this.L$0 = copyJob;
            this.label = 1;
            if (copyJob.o(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            deferred = copyJob;
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            a0_2 savedDeferred = (a0_2) this.L$0;
            ResultKt.throwOnFailure(obj);
            deferred = savedDeferred;
        }
        boolean booleanValue = ((Boolean) deferred.d()).booleanValue();
        pdfPageView.pageLoaded = booleanValue;
        if (booleanValue) {
            return Unit.INSTANCE;
        }
        pdfPageView.lastSize = point;
        pdfPageView.highlightBounds = rect;
        AppCompatImageView appCompatImageView = pdfPageView.overlayImage;
        if (appCompatImageView != null) {
            appCompatImageView.setImageBitmap(pdfPageView.thumbnail);
        }
        pdfPageView.requestLayout();
        return Unit.INSTANCE;
    }
}
