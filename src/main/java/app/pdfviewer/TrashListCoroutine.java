package app.pdfviewer;

import app.pdf.files.FlowStore;

import ci.w;

import gh.y_2;

import java.util.List;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import support.GeneralUtils;

import strings.StringDecoder;

public final class TrashListCoroutine extends g_2 implements p_2 {

    public int step;

    public final DocumentViewModel owner;

    public final int index;

    public TrashListCoroutine(DocumentViewModel documentViewModel, int i, e_2 continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
        this.index = i;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new TrashListCoroutine(this.owner, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrashListCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
            return y_2.a;
        }
        GeneralUtils.throwIfFailure(obj);

        FlowStore flowStore = FlowStore.DEFAULT;
        String str = StringDecoder.decode("");
        List listFor = this.owner.listFor(this.index);
        this.step = 1;

        Object result = flowStore.put(str, true, listFor, this);
        return result == coroutineSingletons ? coroutineSingletons : y_2.a;
    }
}
