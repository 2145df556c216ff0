/*
 * Coroutine body that loads and shows an ad for the Office viewer. It uses an AdCloseCallback of
 * kind 0, so onDone runs when the ad closes or fails to show. It does all its work in one step and
 * never suspends.
 */
package app.viewer;

import app.ads2.AdLoader2;

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import app.coroutines.Function2;

import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

import support.GeneralUtils;

public final class OpenAdCoroutine extends SuspendLambda implements Function2 {
    public final OfficeViewerPageActivity activity;
    public final Function0 onDone;

    public OpenAdCoroutine(OfficeViewerPageActivity officeViewerPageActivity, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.activity = officeViewerPageActivity;
        this.onDone = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per launch binds the same activity and onDone to the new continuation.
        return new OpenAdCoroutine(this.activity, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenAdCoroutine openAdCoroutine = (OpenAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit returned, which is consistent because
        // invokeSuspend never returns the suspended marker.
        openAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        AdLoader2 adLoader2 = AdLoader2.defaultInstance;
        OfficeViewerPageActivity officeViewerPageActivity = this.activity;
        String str = StringDecoder.decode("");
        OfficeViewerPageActivity officeViewerPageActivity2 = this.activity;
        // When the ad is shown, the callback sets finishRequested on the activity. The ad
        // parameters come from the view model's adParams.
        AdLoader2.loadAdView(adLoader2, officeViewerPageActivity, str, new AdCloseCallback(this.onDone, officeViewerPageActivity2, 0), 0, null, officeViewerPageActivity2.getViewModel().adParams(), 24);
        return Unit.INSTANCE;
    }
}
