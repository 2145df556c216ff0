package app.viewmodel;

import app.locale.LocaleUtils;
import strings.StringDecoder;

import ci.w;

import fi.t_2;

import gh.y_2;

import java.util.ArrayList;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

public final class ListLoadCoroutine extends g_2 implements p_2 {
    public int label;
    public final ViewerViewModel this$0;

    public ListLoadCoroutine(ViewerViewModel viewerViewModel, e_2 continuation) {
        super(2, continuation);
        this.this$0 = viewerViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ListLoadCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListLoadCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 result = a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                a9.w.E(obj);
                t_2 stateFlow = this.this$0.stateFlow;
                ArrayList list = LocaleUtils.getSupportedLocales();
                this.label = 1;
                if (stateFlow.a(list, this) == result) {
                    return result;
                }
                break;
            case 1:
                a9.w.E(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return y_2.a;
    }
}
