/*
 * Coroutine body that runs on the main dispatcher and marks every adapter row as changed, so that
 * rows rebind after the document is reloaded. Like the other steps, it is created per run with the
 * adapter it refreshes and never suspends.
 */
package pdf.thumbnail;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NotifyAdapterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageThumbnailAdapter owner;

    public NotifyAdapterContinuation(PageThumbnailAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.owner = adapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyAdapterContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyAdapterContinuation notifyAdapterContinuation = (NotifyAdapterContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned.
        notifyAdapterContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PageThumbnailAdapter adapter = this.owner;
        // This is the count set from the document's page count; with a count of 0 the range is
        // empty and no row changes.
        int itemCount = adapter.itemCount;
        // A null payload asks for a full rebind of each row in the range, from 0 to itemCount.
        adapter.notifyItemRangeChanged(0, itemCount, null);
        return Unit.INSTANCE;
    }
}
