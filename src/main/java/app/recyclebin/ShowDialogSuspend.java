package app.recyclebin;

import app.store.PreferenceStore;
import app.support.Texts;

import ci.w;

import gh.y_2;

import kh.e_2;

import mh.g_2;

import sh.p_2;

public final class ShowDialogSuspend extends g_2 implements p_2 {
    public int state;

    public ShowDialogSuspend(e_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ShowDialogSuspend(continuation);
    }

    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        w scope = (w) obj;
        e_2 continuation = (e_2) obj2;
        return new ShowDialogSuspend(continuation).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        int label = this.state;
        y_2 unit = y_2.a;
        if (label == 0) {
            a9.w.E(obj);
            PreferenceStore store = PreferenceStore.DEFAULT;
            String key = Texts.get("");
            Integer num = new Integer(0);
            this.state = 1;
            if (store.put(key, true, num, this) == suspended) {
                return suspended;
            }
        } else if (label != 1) {
            throw new IllegalStateException(Texts.get(""));
        } else {
            a9.w.E(obj);
        }
        return unit;
    }
}
