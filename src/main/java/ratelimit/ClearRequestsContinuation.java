/*
 * Runs one insertItem call on the RequestDatabase taken from RequestDatabase.lazyInstance, as a
 * two-step coroutine state machine. Label 0 starts the insert, label 1 is the step resumed after
 * it suspends, and both paths end with Unit. create copies the captured record into a fresh
 * instance with a new completion, and invoke builds one from the scope and continuation and starts
 * it.
 */
package ratelimit;

import com.pelvivik.scanner.ad.parser.requestlimitconfig.room.RequestDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.requestdb.LongPair;
import strings.StringDecoder;

/** Stores a request record in the request database. */
public final class ClearRequestsContinuation extends SuspendLambda implements Function2 {
    /** The record to insert. */
    public final LongPair config;
    public int label;

    public ClearRequestsContinuation(LongPair record, Continuation completion) {
        super(2, completion);
        this.config = record;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearRequestsContinuation(config, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearRequestsContinuation) create((CoroutineScope) p1, (Continuation) p2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                RequestDatabase db = (RequestDatabase) RequestDatabase.lazyInstance.getValue();
                // The label is set before the call so that, if insertItem suspends, resuming lands
                // in case 1 instead of inserting again.
                this.label = 1;
                if (db.insertItem(config, this) == suspended) {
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
