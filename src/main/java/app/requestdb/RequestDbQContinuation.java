/*
 * Continuation for the suspending insertList call on RequestDatabase. On resume it keeps the
 * result and marks labelState, then calls insertList again with itself so the call continues from
 * the saved point.
 */
package app.requestdb;

import com.pelvivik.scanner.ad.parser.requestlimitconfig.room.RequestDatabase;

public final class RequestDbQContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int labelState;
    public Object result;
    public final RequestDatabase database;

    public RequestDbQContinuation(RequestDatabase requestDatabase, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.database = requestDatabase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks labelState as a resume, so insertList can tell its own
        // continuation apart from a new caller's.
        this.labelState |= Integer.MIN_VALUE;
        // The null argument is passed on resume because this class keeps no copy of the original
        // arguments.
        return this.database.insertList(null, this);
    }
}
