/*
 * Redraws a PdfPageView's full-page tile. It clears the tile image, shows the loading state and
 * renders the page on the IO dispatcher through RenderTileCoroutine. Back in the caller's context
 * it stores the result, which is true on failure, in pageLoaded, hides the loading bar and, on
 * success, shows backgroundPage in the tile. label and L$0 carry the state across the one
 * suspension point: label 0 is the first entry with the scope in L$0, and label 1 is the resume
 * after await with the Deferred in L$0.
 */
package app.pdf.pageview;

import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import strings.StringDecoder;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyTileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public int label;
    public final PdfPageView view;

    public ApplyTileCoroutine(PdfPageView pdfPageView, Continuation continuation) {
        super(2, continuation);
        this.view = pdfPageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyTileCoroutine applyTileCoroutine = new ApplyTileCoroutine(this.view, continuation);
        applyTileCoroutine.L$0 = obj;
        return applyTileCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyTileCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Deferred deferred;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PdfPageView pdfPageView = this.view;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            int initialPage = PdfPageView.INITIAL_PAGE;
            AppCompatImageView appCompatImageView = pdfPageView.pdfPageTile;
            if (appCompatImageView != null) {
                // Clearing and invalidating first keeps the previous page off screen while the new
                // render runs.
                appCompatImageView.setImageBitmap(null);
                appCompatImageView.invalidate();
            }
            pdfPageView.showLoading();
            Deferred renderJob = BuildersKt.async(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RenderTileCoroutine(pdfPageView, null));
            this.L$0 = renderJob;
            this.label = 1;
            // If await suspends, the method returns here and is re-entered with label 1 once the
            // render finishes; otherwise it falls through with the result already available.
            if (renderJob.await(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            deferred = renderJob;
        } else {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            deferred = (Deferred) this.L$0;
            ResultKt.throwOnFailure(obj);
        }
        // getCompleted can be read because await has already returned; the value is true when
        // drawPage threw.
        boolean booleanValue = ((Boolean) deferred.getCompleted()).booleanValue();
        pdfPageView.pageLoaded = booleanValue;
        View view = pdfPageView.loadingBar;
        if (view != null) {
            // 4 is View.INVISIBLE, so the bar is hidden but keeps its layout space.
            view.setVisibility(4);
        }
        if (booleanValue) {
            return Unit.INSTANCE;
        }
        AppCompatImageView appCompatImageView2 = pdfPageView.pdfPageTile;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setImageBitmap(pdfPageView.backgroundPage);
        }
        return Unit.INSTANCE;
    }
}
