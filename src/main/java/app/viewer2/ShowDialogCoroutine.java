/*
 * A suspend lambda with a single step: load the viewer's ad for the view model's source and basic
 * parameters. create builds a fresh copy bound to a continuation, invoke runs that copy, and
 * invokeSuspend performs the step.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.ads2.AdLoader2;
import app.viewer.AdCloseCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import support.GeneralUtils;

// Loads the viewer's interstitial once the start ad is done while the guide dialog is up
// (the viewer's counterpart of app.loading.ShowDialogCoroutine).
public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfViewerPageActivity activity;

    public ShowDialogCoroutine(PdfViewerPageActivity activity, Continuation continuation) {
        // The arity 2 matches Function2, whose arguments are the receiver scope and the
        // continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity is carried over to the new copy; each run gets its own continuation.
        return new ShowDialogCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Every call goes through create, so each run works on its own instance rather than this
        // one.
        return ((ShowDialogCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailure(result);
        // The close callback ignores its shown flag and only returns Unit.
        AdLoader2.loadAdView(AdLoader2.defaultInstance, activity, activity.getViewModel().source, new AdCloseCallback((kotlin.jvm.functions.Function1) shown -> Unit.INSTANCE, activity, 1), 0, null, activity.getViewModel().buildBasicParams(), 24);
        return Unit.INSTANCE;
    }
}
