package app.promo;

import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class PromoDispatchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PromoSource source;
    public Object context;
    public final PromoDispatcher dispatcher;

    public PromoDispatchContinuation(PromoDispatcher promoDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = promoDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PromoDispatcher.dispatch(this.dispatcher, null, null, this);
    }
}
