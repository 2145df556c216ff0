/*
 * Startup coroutine for the home activity: it clears the view model's requestInFlight flag, asks
 * resolveOwnApp with the application context for a Boolean, and shows the onboarding dialog when
 * that answer is false. Its one suspension point splits invokeSuspend into a first entry under
 * label 0 and a resumption under label 1, and both paths reach the same Boolean check.
 */
package app.home;

import android.content.Context;

import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.dialogs2.OnboardingFragment;


import app.util.StringDecoder;

import app.pdf.files.OwnAppResolver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import support.GeneralUtils;

public final class HomeStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomePageActivity $this_runStartup;

    public HomeStartupCoroutine(HomePageActivity homePageActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_runStartup = homePageActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeStartupCoroutine(this.$this_runStartup, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeStartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        final HomePageActivity homePageActivity = this.$this_runStartup;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            // Cleared before the suspending call, so the flag is already false even if the
            // coroutine is cancelled while waiting.
            homePageActivity.getViewModel().requestInFlight.set(false);
            homePageActivity.getViewModel();
            // Set before calling resolveOwnApp so that, if it suspends, the resumed call skips
            // straight to the Boolean check with the result in obj.
            this.label = 1;
            PDFApplication.Companion.getClass();
            Context context = PDFApplication.appContext;
            obj = SuspendBodiesKt.resolveOwnApp(context, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // Reached directly when resolveOwnApp returns without suspending, or on resumption; a true
        // result shows nothing.
        if (!((Boolean) obj).booleanValue()) {
            OnboardingFragment onboardingFragment = new OnboardingFragment();
            // Kind 1 makes the HomePageAction show a ColoredTextDialog when invoked, rather than
            // finishing the activity.
            onboardingFragment.viewBindingFactory = new HomePageAction(homePageActivity, 1);
            onboardingFragment.showDialog(homePageActivity.getSupportFragmentManager());
        }
        return Unit.INSTANCE;
    }
}
