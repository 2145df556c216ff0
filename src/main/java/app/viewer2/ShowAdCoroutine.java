/*
 * Coroutine that loads a banner ad into the viewer's bottom bar through the default AdLoader2,
 * using the view model's source, a new HomeBannerConfig and the basic parameters the view model
 * builds. It has no label field and never returns the suspended marker, so each run performs the
 * load once and completes with Unit.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.ads2.AdLoader2;
import app.home.HomeBannerConfig;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class ShowAdCoroutine extends SuspendLambda implements Function2 {
    public final PdfViewerPageActivity activity;

    public ShowAdCoroutine(PdfViewerPageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAdCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ShowAdCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(result);

        AdLoader2 adLoader2 = AdLoader2.defaultInstance;
        // loadAdView is called as a plain method with no continuation, so there is no resumption
        // branch; the bottom bar comes from PdfViewerPageActivity.bindingOf.
        AdLoader2.loadAdView(adLoader2, PdfViewerPageActivity.bindingOf(activity).bottomBar, activity.getViewModel().source, new HomeBannerConfig(), 0, null, activity.getViewModel().buildBasicParams(), 24);
        return Unit.INSTANCE;
    }
}
