/*
 * Runs a two-state coroutine body that starts collecting a FlowStore.DEFAULT key, passing a
 * PageUpdateCallback built for the owning DocumentViewModel with mode 1. At step 0 it starts
 * collect and returns the COROUTINE_SUSPENDED marker. At step 1 it only rethrows any failure
 * carried in the result before returning y_2.a.
 */
package app.pdfviewer;

import app.pdf.files.FlowStore;

import ci.w;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import support.GeneralUtils;

import util.StringDecoder;

public final class ErrorLogCoroutine extends g_2 implements p_2 {

    public int step;

    public final DocumentViewModel owner;

    public ErrorLogCoroutine(DocumentViewModel documentViewModel, e_2 continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ErrorLogCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh instance for each invocation, so each run starts with its own step
        // at 0.
        return ((ErrorLogCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object coroutineSingletons) {
        a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(coroutineSingletons);
            return y_2.a;
        }
        GeneralUtils.throwIfFailure(coroutineSingletons);
        FlowStore flowStore = FlowStore.DEFAULT;
        String str = StringDecoder.decode("");
        PageUpdateCallback PageUpdateCallback = new PageUpdateCallback(this.owner, 1);
        // Step is advanced before collect so that a resume enters the step-1 branch instead of
        // starting collection again.
        this.step = 1;

        flowStore.collect(str, PageUpdateCallback, this);
        return coroutineSingletons2;
    }
}
