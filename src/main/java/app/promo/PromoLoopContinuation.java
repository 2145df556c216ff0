package app.promo;

import android.content.Context;

import java.util.Iterator;

import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class PromoLoopContinuation extends ContinuationImpl {
    public int label;
    public Context context;
    public Iterator iterator;
    public Object first;
    public Object result;
    public PromoManager savedOuter;
    public final PromoManager outer;

    public PromoLoopContinuation(PromoManager promoManager, Continuation continuation) {
        super(continuation);
        this.outer = promoManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadPromo(null, this);
    }
}
