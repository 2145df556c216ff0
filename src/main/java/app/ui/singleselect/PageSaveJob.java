/*
 * Writes a pair of a key and a boolean flag to FlowStore.DEFAULT in one suspending save. It is a
 * two-state coroutine that returns Unit once the save has finished, either at once or after
 * resuming. The name argument and the fixed true are passed to save as given.
 */
package app.ui.singleselect;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import support.GeneralUtils;

import app.pdf.files.FlowStore;

import common.StringDecoder;

/**
 * Coroutine that saves the page's key together with its flag in the shared store.
 */
public final class PageSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final boolean flag;
    /**
     * 0 before the save, 1 after the store resumes this continuation.
     */
    public int label;

    public PageSaveJob(String key, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.flag = flag;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageSaveJob(this.key, this.flag, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        return ((PageSaveJob) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);
            FlowStore store = FlowStore.DEFAULT;
            String name = StringDecoder.decode("");
            // The flag is boxed so it can sit in the Pair next to the key.
            Boolean storedList = this.flag;
            Pair pair = new Pair(this.key, storedList);
            // Has to be set before save is called; a continuation resumed with label 1 only
            // rethrows a failure and finishes.
            this.label = 1;
            if (store.save(name, true, pair, this) == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            // Any other label is a resume this machine cannot handle.
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            GeneralUtils.throwIfFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
