package app.pdfviewer;

import app.pdf.files.FlowStore;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import support.GeneralUtils;

import strings.StringDecoder;

public final class ErrorLogCoroutine extends SuspendLambda implements Function2 {

    public int step;

    public final DocumentViewModel owner;

    public ErrorLogCoroutine(DocumentViewModel documentViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorLogCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineSingletons) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(coroutineSingletons);
            return Unit.INSTANCE;
        }
        GeneralUtils.throwIfFailure(coroutineSingletons);
        FlowStore flowStore = FlowStore.DEFAULT;
        String str = StringDecoder.decode("");
        PageUpdateCallback PageUpdateCallback = new PageUpdateCallback(this.owner, 1);
        this.step = 1;

        flowStore.collect(str, PageUpdateCallback, this);
        return coroutineSingletons2;
    }
}
