/*
 * Coroutine body with no suspension points that asks AdLoader2's default instance to load an ad
 * view on the splitting activity, using the view model's adUnit and an ActivityAdListener bound to
 * the activity. SplitProgressCollector launches it with launchWhenStarted when progressFlow
 * delivers true, so it runs once the activity has reached the started state.
 */
package app.split.coroutines;

import app.ads2.AdLoader2;
import app.viewmodel.ActivityAdListener;
import kotlinx.coroutines.CoroutineScope;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class ShowErrorDialogCoroutine extends SuspendLambda implements Function2 {

    public final SplittingPageActivity activity;

    public ShowErrorDialogCoroutine(SplittingPageActivity splittingPageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splittingPageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorDialogCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ShowErrorDialogCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        AdLoader2 adLoader2 = AdLoader2.defaultInstance;

        int initialState = SplittingPageActivity.initialState;
        SplittingPageActivity splittingPageActivity = activity;
        // Returns right after the request is made; anything that happens after the ad is handled
        // by ActivityAdListener.
        AdLoader2.loadAdView(adLoader2, splittingPageActivity, splittingPageActivity.getViewModel().adUnit, new ActivityAdListener(splittingPageActivity, 3), 0, null, null, 56);
        return Unit.INSTANCE;
    }
}
