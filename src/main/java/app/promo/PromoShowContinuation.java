package app.promo;

import android.content.Context;

import java.util.Map;

import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class PromoShowContinuation extends ContinuationImpl {
    public int label;
    public Map.Entry entry;
    public Context context;
    public Object result;
    public PromoManager savedOuter;
    public final PromoManager outer;

    public PromoShowContinuation(PromoManager promoManager, Continuation continuation) {
        super(continuation);
        this.outer = promoManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.resolveEntry(null, null, this);
    }
}
