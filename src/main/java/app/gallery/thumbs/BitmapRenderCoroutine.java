/*
 * Renders one page into the holder's preview bitmap as a single-step coroutine that never
 * suspends, and returns whether rendering failed. ThumbnailLoadCoroutine runs it on the IO
 * dispatcher and awaits the Boolean.
 */
package app.gallery.thumbs;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;

import support.GeneralUtils;

public final class BitmapRenderCoroutine extends SuspendLambda implements Function2 {

    public final PhotoViewHolder holder;

    /**
     * ThumbnailLoadCoroutine fills this with the item id; it is passed on as renderPageBitmap's
     * second argument.
     */
    public final int quality;

    public final Point size;

    public BitmapRenderCoroutine(int quality, Point size, PhotoViewHolder holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.quality = quality;
        this.size = size;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapRenderCoroutine(this.quality, this.size, this.holder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapRenderCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(result);
        final PhotoViewHolder holder = this.holder;
        // previewBitmap must already be allocated at the target size; ThumbnailLoadCoroutine
        // creates it before starting this render.
        final Bitmap bitmap = holder.previewBitmap;
        final int quality = this.quality;
        final Point size = this.size;
        final int x = size.x;
        final int y = size.y;
        // Any rendering error is reported as a failed (true) result
        boolean failed = true;
        try {
            holder.renderer.renderPageBitmap(bitmap, quality, x, y, 0, 0);
            failed = false;
        } catch (Throwable e) {}
        // Boxed to Boolean; true makes ThumbnailLoadCoroutine skip showing the bitmap.
        return failed;
    }
}
