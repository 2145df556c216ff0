/*
 * Saved state for PromoDispatcher.dispatch across its suspensions. When resumed, it stores the
 * result and sets the sign bit of label to mark the re-entry. It then calls dispatch with null
 * context and manager, because dispatch restores those from the source and context fields.
 */
package app.promo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return PromoDispatcher.dispatch(this.dispatcher, null, null, this);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows a checked exception from dispatch without declaring it; the return type only lets
     * callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
