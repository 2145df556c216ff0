/*
 * Runs the promo flow for a PromoManager as one resumable sequence: check prerequisites, load the
 * promo, then show it. Each stage stores what the next one needs in a PromoDispatchContinuation
 * and advances label before the call, so a suspended call resumes at the following case. A failed
 * gate or load reaches the caller as a thrown exception.
 */
package app.promo;

import support.GeneralUtils;

import android.content.Context;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.receiver.PageRef;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import strings.StringDecoder;

public final class PromoDispatcher {
    public static final PromoDispatcher defaultInstance = PromoHolder.INSTANCE;
    public Job channel;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    /**
     * label 0 runs the checks and 1 resumes after them. Label 2 resumes with the loaded PageRef
     * and skips straight to show. Label 3 resumes after show and returns Unit.
     */
    public static final Object dispatch(PromoDispatcher dispatcher, Context context, PromoManager manager, Continuation cb) throws Exception {
        PromoSource source = manager;
        dispatcher.getClass();
        PromoDispatchContinuation dispatch;
        // A PromoDispatchContinuation with the sign bit set is this method's own resumption, so
        // clearing the bit reuses its saved state. Any other continuation belongs to a new caller
        // and is wrapped in a fresh one.
        if (cb instanceof PromoDispatchContinuation) {
            dispatch = (PromoDispatchContinuation) cb;
            if ((dispatch.label & Integer.MIN_VALUE) != 0) {
                dispatch.label -= Integer.MIN_VALUE;
            } else {
                dispatch = new PromoDispatchContinuation(dispatcher, cb);
            }
        } else {
            dispatch = new PromoDispatchContinuation(dispatcher, cb);
        }
        Object result = dispatch.result;
        Object target = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit done = Unit.INSTANCE;
        loaded: {
            switch (dispatch.label) {
                case 0: {
                    GeneralUtils.throwIfFailure(result);
                    // The source travels in the source field across the first suspension and in
                    // the context field across the second. That is why case 2 reads it back from
                    // context.
                    dispatch.context = context;
                    dispatch.source = manager;
                    dispatch.label = 1;
                    Object gate = manager.checkPrerequisites(context, dispatch);
                    if (gate == target) {
                        return target;
                    }
                    break;
                }
                case 1: {
                    source = dispatch.source;
                    context = (Context) dispatch.context;
                    GeneralUtils.throwIfFailure(result);
                    break;
                }
                case 2: {
                    source = (PromoSource) dispatch.context;
                    GeneralUtils.throwIfFailure(result);
                    break loaded;
                }
                case 3: {
                    GeneralUtils.throwIfFailure(result);
                    return done;
                }
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
            // Only the checks path reaches here; case 2 jumps past the load because result already
            // holds the PageRef.
            dispatch.context = source;
            dispatch.source = null;
            dispatch.label = 2;
            result = source.loadPromo(context, dispatch);
            if (result == target) {
                return target;
            }
        }
        PageRef promo = (PageRef) result;
        dispatch.context = null;
        dispatch.label = 3;
        source.show(promo, dispatch);
        if (done == target) {
            return target;
        }
        return done;
    }
}
