/*
 * Asks the default AdLoader2 instance to load an ad view for the activity, passing the ad option
 * from the view model. An AdCloseCallback built from the stored Function1 and the activity, with
 * tag 1, goes with the request. It never suspends and returns Unit after the call.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.ads2.AdLoader2;
import app.viewer.AdCloseCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class ViewerDialogCoroutine extends SuspendLambda implements Function2 {
    public final PdfViewerPageActivity activity;
    /**
     * Passed into AdCloseCallback unchanged; create hands the same function to each new instance.
     */
    public final Function1 scope;

    public ViewerDialogCoroutine(PdfViewerPageActivity pdfViewerPageActivity, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfViewerPageActivity;
        this.scope = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewerDialogCoroutine(this.activity, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewerDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        Function1 function1 = this.scope;
        int i = PdfViewerPageActivity.DEFAULT_PAGE;
        // The arguments 0, null and 24 are passed as they stand. The view model's ad option is
        // read at the moment this body runs, not when the coroutine is created.
        AdLoader2.loadAdView(AdLoader2.defaultInstance, this.activity, StringDecoder.decode(""), new AdCloseCallback(function1, this.activity, 1), 0, null, this.activity.getViewModel().getAdOption(), 24);
        return Unit.INSTANCE;
    }
}
