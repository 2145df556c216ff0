package pdf.thumbnail;

import ci.w;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

public final class NotifyAdapterContinuation extends g_2 implements p_2 {
    public final PageThumbnailAdapter owner;

    public NotifyAdapterContinuation(PageThumbnailAdapter adapter, e_2 continuation) {
        super(2, continuation);
        this.owner = adapter;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new NotifyAdapterContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyAdapterContinuation notifyAdapterContinuation = (NotifyAdapterContinuation) create((w) obj, (e_2) obj2);
        y_2 unit = y_2.a;
        notifyAdapterContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        a9.w.E(obj);
        PageThumbnailAdapter adapter = this.owner;
        int itemCount = adapter.itemCount;
        adapter.a.d(0, itemCount, null);
        return y_2.a;
    }
}
