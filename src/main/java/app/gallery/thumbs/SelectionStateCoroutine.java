/*
 * Binds a thumbnail row as a single-step coroutine that never suspends. It marks the row selected
 * when its id is in the shared selection list and cancels any thumbnail load still running for
 * this holder. It then launches a new ThumbnailLoadCoroutine on the holder's main-thread scope.
 * Finally it installs a SelectionClickListener carrying the same list, id, callback and position.
 */
package app.gallery.thumbs;

import android.graphics.Point;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import support.GeneralUtils;

public final class SelectionStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PhotoViewHolder holder;

    public final List selection;

    public final int itemId;

    public final Point size;

    public final Function2 callback;

    public final int position;

    public SelectionStateCoroutine(PhotoViewHolder holder, List selection, int itemId, Point size, Function2 callback, int position, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.selection = selection;
        this.itemId = itemId;
        this.size = size;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectionStateCoroutine(this.holder, this.selection, this.itemId, this.size, this.callback, this.position, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectionStateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailure(result);
        final int id = this.itemId;
        // Boxed so contains compares against the Integer values SelectionClickListener adds.
        final Integer boxedId = id;
        final List selection = this.selection;
        final boolean selected = selection.contains(boxedId);
        final PhotoViewHolder holder = this.holder;
        holder.setSelectedState(selected);
        // Cancel the previous thumbnail load before starting a new one
        final Job pendingJob = holder.job;
        if (pendingJob != null) {
            // Without this, a load started for the item this recycled holder showed before could
            // still finish and draw its bitmap into this row.
            pendingJob.cancel((java.util.concurrent.CancellationException) null);
        }

        final ThumbnailLoadCoroutine coroutineValue = new ThumbnailLoadCoroutine(id, this.size, holder, null);
        // The empty context keeps the scope's main dispatcher; storing the Job is what lets the
        // next rebind cancel it.
        holder.job = kotlinx.coroutines.BuildersKt.launch(holder.dispatcher, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutineValue);
        final View root3 = holder.binding.root;
        final Function2 callback = this.callback;
        // A new listener on each bind, so a tap uses this bind's id and position rather than an
        // earlier item's.
        root3.setOnClickListener(new SelectionClickListener(selection, id, holder, callback, this.position));
        return Unit.INSTANCE;
    }
}
