package app.promo;

import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class PromoCountContinuation extends ContinuationImpl {
    public int label;
    public int savedLimit;
    public Object result;
    public final PromoManager outer;

    public PromoCountContinuation(PromoManager promoManager, Continuation continuation) {
        super(continuation);
        this.outer = promoManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.checkVersion(this);
    }
}
