/*
 * Saved state for PromoManager.checkVersion. savedLimit keeps the daily limit across the count
 * query. invokeSuspend marks the re-entry by setting the sign bit of label before calling
 * checkVersion again.
 */
package app.promo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.outer.checkVersion(this);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lets a checked exception from checkVersion pass out of invokeSuspend, whose signature cannot
     * declare it. It never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
