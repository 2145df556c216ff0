/*
 * Saved state for PromoManager.isWithinLimit. limit and savedOuter survive the count query.
 * invokeSuspend re-enters with the sign bit of label set and placeholder arguments, which the
 * label 1 branch ignores.
 */
package app.promo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromoLimitContinuation extends ContinuationImpl {
    public int label;
    public int limit;
    public Object result;
    public PromoManager savedOuter;
    public final PromoManager outer;

    public PromoLimitContinuation(PromoManager promoManager, Continuation continuation) {
        super(continuation);
        this.outer = promoManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.isWithinLimit(0, null, this);
    }
}
