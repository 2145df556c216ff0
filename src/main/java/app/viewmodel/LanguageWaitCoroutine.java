/*
 * Keeps the language screen's list in step with the view model as a coroutine body. It collects
 * the view model's shared flow and passes every emitted value, cast to List, to the screen's
 * language view. The body stops only by suspending, being cancelled or throwing, and the line
 * after the switch throws KotlinNothingValueException if control ever gets there.
 */
package app.viewmodel;


import app.ui.binding.LanguageScreenBinding;
import app.util.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.language.LanguagePageActivity;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LanguageWaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LanguagePageActivity this$0;

    public LanguageWaitCoroutine(LanguagePageActivity languagePageActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = languagePageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageWaitCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LanguageWaitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                int i = LanguagePageActivity.INITIAL_STATE;
                LanguagePageActivity activity = this.this$0;
                ViewerViewModel viewModel = activity.getViewModel();
                // Each loaded list of languages is shown in the screen's list
                FlowCollector collector = (value, continuation) -> {
                    ((LanguageScreenBinding) activity.getBinding()).languageView.setData((List) value);
                    return Unit.INSTANCE;
                };
                // label is set to 1 before collect so that a resumed call lands in case 1 instead
                // of subscribing again.
                this.label = 1;
                // ListLoadCoroutine emits into this same flow; a MutableSharedFlow delivers to
                // current subscribers, so whether a list emitted before this collector subscribes
                // is still seen depends on the flow's replay setting.
                MutableSharedFlow stateFlow = viewModel.stateFlow;
                if (stateFlow.collect(collector, this) == result) {
                    return result;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Collecting the flow never completes normally
        throw new kotlin.KotlinNothingValueException();
    }
}
