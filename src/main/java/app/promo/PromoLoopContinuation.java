/*
 * Saved scan state for PromoManager.loadPromo. The rule iterator, the current entry in first, the
 * context and the receiver survive an isWithinLimit suspension, so resuming continues the same
 * iteration instead of restarting it. invokeSuspend sets the sign bit of label and re-enters
 * loadPromo.
 */
package app.promo;

import android.content.Context;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return this.outer.loadPromo(null, this);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lets a checked exception from loadPromo escape invokeSuspend unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
