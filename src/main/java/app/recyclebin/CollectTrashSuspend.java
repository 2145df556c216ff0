package app.recyclebin;

import androidx.fragment.app.a0_2;

import app.companion.RecycleBinCompanion;
import app.support.Texts;

import ci.w;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import gh.y_2;

import kh.e_2;

import mh.g_2;

import sh.p_2;

public final class CollectTrashSuspend extends g_2 implements p_2 {
    public final RecycleBinActivity activity;
    public int state;

    public CollectTrashSuspend(RecycleBinActivity recycleBinActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = recycleBinActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new CollectTrashSuspend(this.activity, continuation);
    }

    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((CollectTrashSuspend) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
        return lh.a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label == 0) {
            a9.w.E(obj);
            RecycleBinCompanion companion = RecycleBinActivity.Companion;
            RecycleBinActivity recycleBinActivity = this.activity;
            RecycleBinViewModel viewModel = recycleBinActivity.getViewModel();
            RecycleBinFlowCollector collector = new RecycleBinFlowCollector(recycleBinActivity, 0);
            this.state = 1;
            if (viewModel.selectionFlow.b(collector, this) == suspended) {
                return suspended;
            }
        } else if (label != 1) {
            throw new IllegalStateException(Texts.get(""));
        } else {
            a9.w.E(obj);
        }
        throw new a0_2();
    }
}
