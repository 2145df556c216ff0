package app.loading;

import app.data.RecordInfo;

import app.util.UiUtils;

import ci.w;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import strings.StringDecoder;

import support.GeneralUtils;

public final class PrefetchCoroutine extends g_2 implements p_2 {
    public final RecordInfo source;
    public int label;

    public PrefetchCoroutine(RecordInfo source, e_2 continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new PrefetchCoroutine(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefetchCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            GeneralUtils.throwIfFailure(obj);
            this.label = 1;
            if (UiUtils.markAccessed(this.source, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            GeneralUtils.throwIfFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return y_2.a;
    }
}
