/*
 * Publishes the supported locale list to the view model's shared flow as a coroutine body. It
 * builds the list from LocaleUtils, emits it once and ends with Unit; the label switch makes a
 * suspended emit resume in case 1 instead of building and emitting the list again.
 * LanguageWaitCoroutine is the collector that turns each emission into the language list on
 * screen.
 */
package app.viewmodel;

import app.locale.LocaleUtils;
import app.util.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ViewerViewModel this$0;

    public ListLoadCoroutine(ViewerViewModel viewerViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListLoadCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                MutableSharedFlow stateFlow = this.this$0.stateFlow;
                ArrayList list = LocaleUtils.getSupportedLocales();
                this.label = 1;
                // emit can suspend while the shared flow's buffer is full and subscribers have not
                // taken earlier values; with no subscribers it returns at once and the list
                // reaches later collectors only if the flow replays it.
                if (stateFlow.emit(list, this) == result) {
                    return result;
                }
                break;
            case 1:
                // A failure handed in on resume is rethrown here, ending the coroutine with that
                // error.
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
