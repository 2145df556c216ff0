/*
 * Fetches records with queryByTime from the RequestDatabase in RequestDatabase.lazyInstance,
 * passing the rate limiter's windowMinutes, and appends them to its request list. It runs as a
 * two-step coroutine state machine: label 0 starts the query and label 1 is entered when it
 * resumes after suspending. Both paths carry the query result to the same list handling.
 */
package ratelimit;

import com.pelvivik.scanner.ad.parser.requestlimitconfig.room.RequestDatabase;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

/** Loads request records from the request database into the rate limiter's list. */
public final class LoadRequestsContinuation extends SuspendLambda implements Function2 {
    public int label;
    /** The rate-limit state to populate. */
    public final RateLimiter state;

    public LoadRequestsContinuation(RateLimiter state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadRequestsContinuation(state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadRequestsContinuation) create((CoroutineScope) p1, (Continuation) p2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                RequestDatabase db = (RequestDatabase) RequestDatabase.lazyInstance.getValue();
                long windowMinutes = state.windowMinutes;
                // Set before the call so that a suspended query resumes in case 1 rather than
                // querying again.
                this.label = 1;
                result = db.queryByTime(windowMinutes, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        // The result is either the direct return of queryByTime or the value the coroutine resumed
        // with; a null list adds nothing.
        List list = (List) result;
        if (list != null) {
            // addAll appends without clearing, so running this twice would hold each fetched
            // record twice.
            state.getRequests().addAll(list);
        }
        return Unit.INSTANCE;
    }
}
