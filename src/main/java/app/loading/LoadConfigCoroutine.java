package app.loading;

import app.pdf.files.FlowStore;

import ci.w;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class LoadConfigCoroutine extends g_2 implements p_2 {
    public int label;

    public LoadConfigCoroutine(e_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new LoadConfigCoroutine(completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w coroutineScope = (w) obj;
        e_2 completion = (e_2) obj2;
        return new LoadConfigCoroutine(completion).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(result);
            FlowStore flowHub = FlowStore.DEFAULT;
            String key = StringDecoder.decode("");
            this.label = 1;
            Object loaded = flowHub.get(key, this);
            if (loaded == coroutineSingletons) {
                return coroutineSingletons;
            }

            return loaded;
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            GeneralUtils.throwIfFailure(result);
        }

        return result;
    }
}
