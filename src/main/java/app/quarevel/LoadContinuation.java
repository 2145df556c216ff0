/*
 * Continuation that stores DocumentCore.load's resumed result and calls load again, passing
 * itself.
 */
package app.quarevel;

import coroutines.Continuation;

import internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedResult;
    public final DocumentCore this$0;

    public LoadContinuation(DocumentCore documentCore, Continuation continuation) {
        super(continuation);
        this.this$0 = documentCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is the usual Kotlin flag marking this call as a resumption of
        // load's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
