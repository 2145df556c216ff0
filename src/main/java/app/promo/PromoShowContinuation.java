/*
 * Saved state for PromoManager.resolveEntry. entry, context and savedOuter hold what the record
 * lookup's result is checked against after a suspension. invokeSuspend sets the sign bit of label
 * and re-enters with null arguments, which the label 1 branch replaces from these fields.
 */
package app.promo;

import android.content.Context;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.outer.resolveEntry(null, null, this);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lets a checked exception from resolveEntry, such as the interval rejection, escape
     * invokeSuspend unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
