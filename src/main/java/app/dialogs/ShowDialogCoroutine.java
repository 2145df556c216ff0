/*
 * Suspend lambda that loads an ad view into the animation frame of a ConnectivityFragment's dialog
 * binding. It never suspends: invokeSuspend runs straight through once and returns Unit. It does
 * nothing if the fragment has no activity, the activity is finishing, or the fragment has no
 * dialog. create makes a fresh instance over the same fragment, and invoke builds one for each
 * call before running it.
 */
package app.dialogs;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.ads2.AdLoader2;
import app.home.HomeBannerConfig;
import strings.StringDecoder;
import app.ui.binding.DualButtonBinding;

import com.pelvivik.scanner.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectivityFragment dialog;

    public ShowDialogCoroutine(ConnectivityFragment connectivityFragment, Continuation continuation) {
        super(2, continuation);
        this.dialog = connectivityFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogCoroutine(this.dialog, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowDialogCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ConnectivityFragment connectivityFragment = this.dialog;
        // getActivity is tested first because requireActivity throws when the fragment has no
        // activity.
        if (connectivityFragment.getActivity() != null && !connectivityFragment.requireActivity().isFinishing() && connectivityFragment.getDialog() != null) {
            AdLoader2 adLoader2 = AdLoader2.defaultInstance;
            int defaultValue = ConnectivityFragment.DEFAULT_VALUE;
            FrameLayout frameLayout = ((DualButtonBinding) connectivityFragment.getBinding()).animation.frame;
            FragmentActivity requireActivity = connectivityFragment.requireActivity();
            HomeBannerConfig config = new HomeBannerConfig();
            // Loads into the dialog's frame with the current activity as host and a new
            // HomeBannerConfig for each run.
            AdLoader2.loadAdView(adLoader2, frameLayout, StringDecoder.decode(""), config, R.layout.a3, requireActivity, null, 32);
        }
        return Unit.INSTANCE;
    }
}
