/*
 * Runs one coroutine step that binds a page thumbnail row and makes the row open that page when
 * tapped. The holder, size, positions and listener are captured at construction, and `create`
 * copies them into a fresh instance for each run. The step never suspends: it binds the holder,
 * which starts the asynchronous page load, and then attaches a click listener.
 */
package pdf.thumbnail;

import kotlin.ResultKt;

import android.graphics.Point;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.viewer2.ActivityHolder;

public final class BindPageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageViewHolder holder;
    public final Point size;
    public final int position;
    public final int currentPage;
    public final ActivityHolder listener;

    public BindPageContinuation(
            PageViewHolder holder,
            Point size,
            int position,
            int currentPage,
            ActivityHolder listener,
            Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.size = size;
        this.position = position;
        this.currentPage = currentPage;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BindPageContinuation(
                holder,
                size,
                position,
                currentPage,
                listener,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy tied to the caller's continuation and runs it at once; the result of
        // `invokeSuspend` is dropped because this body never suspends.
        BindPageContinuation bindPageContinuation = (BindPageContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bindPageContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        int defaultIndex = PageViewHolder.DEFAULT_INDEX;
        PageViewHolder viewHolder = this.holder;
        // `bind` marks the row selected when position equals currentPage, cancels any earlier load
        // on this holder and launches a new one.
        viewHolder.bind(this.size, this.position, this.currentPage);
        // A new listener is made for each bind, so a recycled row always jumps to the page it
        // currently shows and not to an older one.
        viewHolder.binding.root.setOnClickListener(new PageClickListener(this.listener, this.position));
        return Unit.INSTANCE;
    }
}
