package pdf.thumbnail;

import android.graphics.Point;

import ci.w;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import app.viewer2.ActivityHolder;

public final class BindPageContinuation extends g_2 implements p_2 {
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
            e_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.size = size;
        this.position = position;
        this.currentPage = currentPage;
        this.listener = listener;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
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
        BindPageContinuation bindPageContinuation = (BindPageContinuation) create((w) obj, (e_2) obj2);
        y_2 unit = y_2.a;
        bindPageContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        a9.w.E(value);
        int defaultIndex = PageViewHolder.DEFAULT_INDEX;
        PageViewHolder viewHolder = this.holder;
        viewHolder.bind(this.size, this.position, this.currentPage);
        viewHolder.binding.root.setOnClickListener(new PageClickListener(this.listener, this.position));
        return y_2.a;
    }
}
