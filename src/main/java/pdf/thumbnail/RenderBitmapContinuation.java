/*
 * Coroutine body that draws one page into the holder's current bitmap using the holder's renderer
 * and returns a Boolean failure flag. `LoadPageContinuation` starts it with `async` on the IO
 * dispatcher and awaits that flag.
 */
package pdf.thumbnail;

import kotlin.ResultKt;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RenderBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageViewHolder holder;
    public final int pageIndex;
    public final Point size;

    public RenderBitmapContinuation(int pageIndex, Point size, PageViewHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.pageIndex = pageIndex;
        this.size = size;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenderBitmapContinuation(this.pageIndex, this.size, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenderBitmapContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PageViewHolder holder = this.holder;
        // The bitmap is read when the body runs, which is the one `LoadPageContinuation` allocated
        // just before starting this render.
        Bitmap bitmap = holder.bitmap;
        int pageIndex = this.pageIndex;
        Point size = this.size;
        int x = size.x;
        int y = size.y;
        // The result is true when rendering the page threw
        boolean failed = true;
        try {
            // The page is drawn at the requested width and height, e.g. 200 by 300 for a 200×300
            // size.
            holder.renderer.renderPage(bitmap, pageIndex, x, y, 0, 0);
            // This is reached only when `renderPage` returned normally.
            failed = false;
        } catch (Throwable e) {
            // reported through the returned flag
        }
        // The result is boxed as a Boolean, which `LoadPageContinuation` reads back with
        // `getCompleted`.
        return failed;
    }
}
