/*
 * Coroutine body that pushes false into the home view model's counter flow once and then finishes.
 * The framework calls create and invoke to build a fresh instance bound to the same activity.
 * invokeSuspend then runs as a two-state machine: label 0 starts the emit, and label 1 is the
 * resume after that emit suspended.
 */
package app.home;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

public final class ClearHomeFlag extends SuspendLambda implements Function2 {
    /**
     * 0 before the emit and 1 once it has started; any other value means the instance was resumed
     * in a state it never sets, which is rejected below.
     */
    public int label;
    public final HomePageActivity activity;

    public ClearHomeFlag(HomePageActivity homePageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homePageActivity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ClearHomeFlag(this.activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ClearHomeFlag) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i1 = this.label;
        if (i1 != 0) {
            if (i1 != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // Resumed after a suspended emit: a failure carried in obj is rethrown here, otherwise
            // control falls through to return Unit.
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            KProperty[] kPropertyArr = HomePageActivity.propertyRefs;
            HomeViewModel homeViewModel = this.activity.getViewModel();
            Boolean flag = Boolean.FALSE;

            // Set before emitting so that, if emit returns the suspended marker, the next
            // invokeSuspend call lands in the label 1 branch instead of emitting again.
            this.label = 1;
            if (homeViewModel.counter.emit(flag, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
