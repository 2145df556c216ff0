/*
 * Shows the rating dialog on the home screen. It clears the view model's requestInFlight flag,
 * builds a RatingFragment whose factory is a HomePageHandler of kind 3, and shows it through the
 * activity's fragment manager. The body has no suspension point, so invoke runs it once and
 * returns Unit.
 */
package app.home;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.dialogs.RatingFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import support.GeneralUtils;

public final class ShowReviewDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomePageActivity $this_showReviewDialog;

    public ShowReviewDialogCoroutine(HomePageActivity homePageActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_showReviewDialog = homePageActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowReviewDialogCoroutine(this.$this_showReviewDialog, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ShowReviewDialogCoroutine showReviewDialogCoroutine = (ShowReviewDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showReviewDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        HomePageActivity homePageActivity = this.$this_showReviewDialog;
        // Cleared before the dialog is created, as in HomeStartupCoroutine, so the flag is already
        // false when the rating dialog appears.
        homePageActivity.getViewModel().requestInFlight.set(false);
        RatingFragment ratingFragment = new RatingFragment();
        // The factory is assigned before showDialog, so the fragment has it from its first use.
        ratingFragment.factory = new HomePageHandler(homePageActivity, 3);
        ratingFragment.showDialog(homePageActivity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }
}
