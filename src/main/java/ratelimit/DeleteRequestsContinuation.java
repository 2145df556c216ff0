/*
 * Runs one insertList call on the RequestDatabase taken from RequestDatabase.lazyInstance, as a
 * two-step coroutine state machine. Label 0 starts the insert, label 1 is the step resumed after
 * it suspends, and both paths end with Unit. create copies the captured list into a fresh instance
 * with a new completion, and invoke builds one from the scope and continuation and starts it.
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

/** Stores the given request records in the request database. */
public final class DeleteRequestsContinuation extends SuspendLambda implements Function2 {
    /** The items to store. */
    public final List items;
    public int label;

    public DeleteRequestsContinuation(List items, Continuation completion) {
        super(2, completion);
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteRequestsContinuation(items, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteRequestsContinuation) create((CoroutineScope) p1, (Continuation) p2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                RequestDatabase db = (RequestDatabase) RequestDatabase.lazyInstance.getValue();
                // The label is set before the call so that, if insertList suspends, resuming lands
                // in case 1 instead of inserting the list again.
                this.label = 1;
                if (db.insertList(items, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failed insert is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
