package pdf.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;

import ci.w;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

public final class RenderBitmapContinuation extends g_2 implements p_2 {
    public final PageViewHolder holder;
    public final int pageIndex;
    public final Point size;

    public RenderBitmapContinuation(int pageIndex, Point size, PageViewHolder holder, e_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.pageIndex = pageIndex;
        this.size = size;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new RenderBitmapContinuation(this.pageIndex, this.size, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenderBitmapContinuation) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        a9.w.E(obj);
        PageViewHolder holder = this.holder;
        Bitmap bitmap = holder.bitmap;
        int pageIndex = this.pageIndex;
        Point size = this.size;
        int x = size.x;
        int y = size.y;
        // The result is true when rendering the page threw
        boolean failed = true;
        try {
            holder.renderer.renderPage(bitmap, pageIndex, x, y, 0, 0);
            failed = false;
        } catch (Throwable e) {
            // reported through the returned flag
        }
        return failed;
    }
}
