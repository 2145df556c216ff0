/*
 * Coroutine body that keeps the home nav bar in step with the view model's rateVisible flow for as
 * long as the coroutine lives. It collects that flow with a mode 2 HomeUiCollector, so each true
 * hides the nav bar with GONE and each false shows it again. Label 0 starts the collection and
 * label 1 marks a resume.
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

public final class ObserveListState extends SuspendLambda implements Function2 {
    public int label;
    public final HomePageActivity activity;

    public ObserveListState(HomePageActivity homePageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homePageActivity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ObserveListState(this.activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((ObserveListState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is dropped and the caller is told the body is suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i1 = this.label;
        if (i1 != 0) {
            if (i1 != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            KProperty[] kPropertyArr = HomePageActivity.propertyRefs;
            HomePageActivity homePageActivity = this.activity;
            HomeViewModel viewModel = homePageActivity.getViewModel();
            HomeUiCollector collector = new HomeUiCollector(homePageActivity, 2);
            // Set before collecting so a resume does not start a second collection.
            this.label = 1;

            if (viewModel.rateVisible.collect(collector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }

        }
        // Reached only if collect returns without suspending or the coroutine resumes at label 1;
        // the body treats an ended collection as impossible and throws.
        throw new kotlin.KotlinNothingValueException();
    }
}
