/*
 * Shows an ad over the fragment's activity and continues in the fragment once it is closed or
 * fails to show. It does this by giving AdLoader2 an AdCloseCallback in branch 0, which calls
 * BaseListFragment.showOverlayTip with the stored flag. The body has no suspension point, so it
 * needs no label and runs to completion in a single call.
 */
package app.flow2;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.ads2.AdLoader2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import app.coroutines.Function2;
import support.GeneralUtils;

/**
 * Shows an ad and continues in the fragment once it is closed.
 */
public final class ShowDialogCoroutine extends SuspendLambda implements Function2 {

    public final BaseListFragment owner;

    /**
     * Not used here beyond being handed to the callback, which passes it to showOverlayTip.
     */
    public final boolean flag;

    public ShowDialogCoroutine(BaseListFragment owner, boolean flag, Continuation create) {
        super(2, create);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object entryHandle, Continuation previous) {
        // A new instance per start, carrying the same owner and flag.
        return new ShowDialogCoroutine(this.owner, this.flag, previous);
    }

    @Override
    public final Object invoke(Object callContext, Object continuationAtEndOfFinishGc) {
        ShowDialogCoroutine lambda = (ShowDialogCoroutine) create((CoroutineScope) callContext, (Continuation) continuationAtEndOfFinishGc);
        Unit outcome = Unit.INSTANCE;
        lambda.invokeSuspend(outcome);

        return outcome;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure passed in as the result before any ad work starts.
        GeneralUtils.throwIfFailure(result);
        AdLoader2 adLoader = AdLoader2.defaultInstance;
        BaseListFragment fragment = this.owner;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment has an activity.
        FragmentActivity activity = fragment.requireActivity();
        String adKey = StringDecoder.decode("");

        // Branch 0 matches the BaseListFragment owner. Any other branch would cast it to
        // FileListFragment and fail.
        AdCloseCallback callback = new AdCloseCallback(fragment, this.flag, 0);
        AdLoader2.loadAdView(adLoader, activity, adKey, callback, 0, null, null, 56);

        return Unit.INSTANCE;
    }
}
