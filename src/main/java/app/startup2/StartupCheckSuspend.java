package app.startup2;

import androidx.fragment.app.a0_2;

import app.support.Texts;
import app.viewmodel.StartupViewModel;

import ci.w;

import gh.y_2;

import kh.e_2;

import mh.g_2;

import sh.p_2;

import yh.l_2;

public final class StartupCheckSuspend extends g_2 implements p_2 {
    public final StartupFragment owner;
    public int state;

    public StartupCheckSuspend(StartupFragment startupFragment, e_2 continuation) {
        super(2, continuation);
        this.owner = startupFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new StartupCheckSuspend(this.owner, continuation);
    }

    @Override // sh.p_2
    public final Object invoke(Object obj, Object obj2) {
        ((StartupCheckSuspend) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
        return lh.a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label == 0) {
            a9.w.E(obj);
            StartupFragment startupFragment = this.owner;
            l_2[] properties = StartupFragment.delegatedProperties;
            StartupViewModel viewModel = startupFragment.getViewModel();
            StartupStateCollector collector = new StartupStateCollector(startupFragment);
            this.state = 1;
            if (viewModel.stateFlow.b(collector, this) == suspended) {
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
