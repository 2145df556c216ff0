package app.loading;

import kh.e_2;

import mh.c_2;

public final class ResultContinuation extends c_2 {
    public int resumeLabel;
    public final LoadingViewModel owner;
    public Object result;
    public LoadingViewModel savedViewModel;
    public Object savedState;

    public ResultContinuation(LoadingViewModel owner, e_2 continuation) {
        super(continuation);

        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended loadDocument
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.loadDocument(null, this);
    }
}
