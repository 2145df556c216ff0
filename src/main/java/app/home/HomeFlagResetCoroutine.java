/*
 * Coroutine body that emits false into the home view model's counter flow; HomePageCallback
 * launches it in the lifecycle scope after its kind-1 exception path has hidden the content panel.
 * invoke creates a new instance for the given continuation and runs invokeSuspend with Unit, and
 * label records whether the single emit has already been started.
 */
package app.home;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import app.util.StringDecoder;

import support.GeneralUtils;

public final class HomeFlagResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Starts at 0; a value of 1 means the body is being resumed after emit suspended, and anything
     * else throws IllegalStateException.
     */
    public int label;
    public final HomePageActivity $this_showPageBanner;

    public HomeFlagResetCoroutine(HomePageActivity homePageActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_showPageBanner = homePageActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeFlagResetCoroutine(this.$this_showPageBanner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeFlagResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            HomeViewModel homeViewModel = this.$this_showPageBanner.getViewModel();
            Boolean bool = Boolean.FALSE;
            // Advanced before emitting so that a resumption lands in the label-1 branch and
            // returns Unit rather than emitting false a second time.
            this.label = 1;
            if (homeViewModel.counter.emit(bool, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
