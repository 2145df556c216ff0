package app.recyclebin;

import app.support.Texts;

import ci.f0_2;
import ci.w;
import ci.x_2;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import gh.y_2;

import java.util.List;

import kh.e_2;

import mh.g_2;

import sh.p_2;

public final class DeleteAllSuspend extends g_2 implements p_2 {
    public int state;
    public final RecycleBinActivity activity;
    public final List trashFiles;

    public DeleteAllSuspend(RecycleBinActivity recycleBinActivity, List list, e_2 continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
        this.trashFiles = list;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new DeleteAllSuspend(this.activity, this.trashFiles, continuation);
    }

    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAllSuspend) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        int label = this.state;
        y_2 unit = y_2.a;
        if (label == 0) {
            a9.w.E(obj);
            ii.c_2 dispatcher = f0_2.b;
            DeletePermanentlySuspend action = new DeletePermanentlySuspend(this.activity, this.trashFiles, null);
            this.state = 1;
            if (x_2.P0(this, dispatcher, action) == suspended) {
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
