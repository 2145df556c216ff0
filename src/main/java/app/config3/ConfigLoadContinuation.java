/*
 * Holds resumption state for ConfigDatabase.writeListInTransaction. invokeSuspend stores the
 * resumed value in result and sets the sign bit of label to mark a re-entry. It then calls the
 * method again with a null first argument and itself as the continuation.
 */
package app.config3;

import com.pelvivik.scanner.common.config.room.ConfigDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigDatabase database;

    public ConfigLoadContinuation(ConfigDatabase database, Continuation continuation) {
        super(continuation);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.writeListInTransaction(null, this);
    }
}
