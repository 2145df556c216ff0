package app.pdfviewer;

import kotlinx.coroutines.CoroutineScope;

import data.ActionRunnable;
import data.Dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import support.GeneralUtils;

import strings.StringDecoder;

public final class ObserveTrashCoroutine extends SuspendLambda implements Function2 {

    public int step;
    public final DocumentViewModel owner;

    public ObserveTrashCoroutine(DocumentViewModel documentViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveTrashCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveTrashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i == 1) {
                GeneralUtils.throwIfFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            GeneralUtils.throwIfFailure(obj);
            DocumentViewModel documentViewModel = this.owner;
            Dao dao = documentViewModel.dao;
            if (dao != null) {
                ActionRunnable actionRunnable = new ActionRunnable(documentViewModel, 2);
                this.step = 1;
                if (dao.execute(actionRunnable, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
