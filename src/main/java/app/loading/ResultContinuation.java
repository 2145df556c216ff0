/*
 * Continuation frame for LoadingViewModel.loadDocument. It holds the values that function keeps
 * across a suspension and re-enters it when resumed.
 */
package app.loading;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    /**
     * Apart from the high bit that invokeSuspend sets, its use belongs to loadDocument.
     */
    public int resumeLabel;
    public final LoadingViewModel owner;
    public Object result;
    public LoadingViewModel savedViewModel;
    public Object savedState;

    public ResultContinuation(LoadingViewModel owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // Stored so loadDocument can read the value it was resumed with.
        this.result = result;
        // Flags the call as a resumption of the suspended loadDocument
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.loadDocument(null, this);
    }
}
