/*
 * Coroutine body that shows the fallback promo for a message. It checks a FallbackPromo's
 * prerequisites, loads its PageRef, and posts it as a PageRefSpec event. label records the next
 * state, and between states the promo and context are kept in fallback, source and pending. Every
 * exception from a stage is caught and ends the coroutine with Unit, so a failed gate or load
 * never reaches the caller.
 */
package app.promo;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import events.EventDispatcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.receiver.PageRef;
import app.receiver.PageRefSpec;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import strings.StringDecoder;

import app.coroutines.Function2;

import support.GeneralUtils;

public final class PromoFallbackCoroutine extends SuspendLambda implements Function2 {
    public FallbackPromo fallback;
    public FallbackPromo source;
    public int label;
    public Object pending;
    public final Context context;
    public final String message;

    public PromoFallbackCoroutine(String message, Context context, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.context = context;
    }

    /**
     * Builds a fresh instance with the same message and context; the scope argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PromoFallbackCoroutine(this.message, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PromoFallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            // There is no break here, so a check that returned without suspending falls straight
            // into state 1, which reads back the fields stored below.
            case 0: {
                GeneralUtils.throwIfFailure(obj);
                try {
                    FallbackPromo fallback = new FallbackPromo(this.message);
                    Context context = this.context;
                    this.source = fallback;
                    this.pending = context;
                    this.fallback = fallback;
                    this.label = 1;
                    fallback.checkPrerequisites(context, this);
                    if (Unit.INSTANCE == suspended) {
                        return suspended;
                    }
                }
                catch (Exception e) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    e.getMessage();
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                // pending still holds the context at this point; it is then reused to carry the
                // promo source into state 2.
                FallbackPromo source = this.fallback;
                Context caller = (Context) this.pending;
                FallbackPromo obtained = this.source;
                try {
                    GeneralUtils.throwIfFailure(obj);
                    this.source = obtained;
                    this.pending = source;
                    this.fallback = null;
                    this.label = 2;
                    // A result that did not suspend is placed in obj and falls through into state
                    // 2 as if the coroutine had been resumed with it.
                    Object promo = source.loadPromo(caller, this);
                    if (promo == suspended) {
                        return suspended;
                    }
                    obj = promo;
                }
                catch (Exception e) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    e.getMessage();
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                // On entry pending holds the promo source and obj holds the loaded PageRef, or a
                // failure that throwIfFailure rethrows.
                FallbackPromo source = (FallbackPromo) this.pending;
                FallbackPromo obtained = this.source;
                try {
                    GeneralUtils.throwIfFailure(obj);
                }
                catch (Exception e) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    e.getMessage();
                    return Unit.INSTANCE;
                }
                try {
                    PageRef promo = (PageRef) obj;
                    this.source = obtained;
                    this.pending = null;
                    this.label = 3;
                    source.getClass();
                    // Posts the same event that FallbackPromo.show would post, after the getClass
                    // call has failed on a null source.
                    EventDispatcher.post(EventDispatcher.instance, new PageRefSpec(promo));
                    if (Unit.INSTANCE == suspended) {
                        return suspended;
                    }
                    return Unit.INSTANCE;
                }
                catch (Exception e) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    e.getMessage();
                    return Unit.INSTANCE;
                }
            }
            // Reached only on a resumption after state 2. It returns Unit unless obj carries a
            // failure, which is also caught and turned into Unit.
            case 3: {
                try {
                    GeneralUtils.throwIfFailure(obj);
                    return Unit.INSTANCE;
                }
                catch (Exception e) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    e.getMessage();
                    return Unit.INSTANCE;
                }
            }
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
