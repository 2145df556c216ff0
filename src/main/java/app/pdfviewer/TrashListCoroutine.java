/*
 * Stores the owner's list for a given index into FlowStore.DEFAULT under a fixed key with a true
 * flag, as one suspending call. index is fixed at construction and copied by create, so each run
 * writes the list returned by listFor(index). The first run sets step to 1 and returns
 * COROUTINE_SUSPENDED if put suspends, otherwise Unit; a resume at step 1 only rethrows a failure.
 */
package app.pdfviewer;

import app.pdf.files.FlowStore;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import support.GeneralUtils;

import strings.StringDecoder;

public final class TrashListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int step;

    public final DocumentViewModel owner;

    public final int index;

    public TrashListCoroutine(DocumentViewModel documentViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrashListCoroutine(this.owner, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrashListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
            return Unit.INSTANCE;
        }
        GeneralUtils.throwIfFailure(obj);

        FlowStore flowStore = FlowStore.DEFAULT;
        String str = StringDecoder.decode("");
        // The list is fetched when the body runs, not when the coroutine is built, so it reflects
        // the owner's state at that moment.
        List listFor = this.owner.listFor(this.index);
        this.step = 1;

        Object result = flowStore.put(str, true, listFor, this);
        // Any result from put other than the suspension marker is discarded and replaced by Unit.
        return result == coroutineSingletons ? coroutineSingletons : Unit.INSTANCE;
    }
}
