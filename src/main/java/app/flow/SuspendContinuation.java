/*
 * Keeps the locals of MapProcessor.process across suspensions, such as the entry iterator, key,
 * cursor and maps. Each resume stores the delivered value, marks label and calls process again
 * with this object.
 */
package app.flow;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.Cursor;

public final class SuspendContinuation extends ContinuationImpl {
    public EntrySource source;
    public Iterator entries;
    public Object key;
    public Cursor cursor;
    public Map valueMap;
    public Map pending;
    public Object result;
    public int label;
    public final MapProcessor outer;

    public SuspendContinuation(MapProcessor outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label while leaving the lower bits, which hold the resume point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(this);
    }
}
