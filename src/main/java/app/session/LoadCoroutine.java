package app.session;

import actions.ActionRunnable;

import androidx.fragment.app.a0_2;

import app.home.HomeViewModel;

import ci.w;

import fi.t_2;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import logging.Logger;

import mh.g_2;

import sh.p_2;

import strings.StringDecoder;

public final class LoadCoroutine extends g_2 implements p_2 {

    public int stage;
    public final FeedbackDialogFragment host;

    public LoadCoroutine(FeedbackDialogFragment host, e_2 continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
      public final e_2 create(Object value, e_2 continuation) {
          return new LoadCoroutine(this.host, continuation);
      }

    @Override
      public final Object invoke(Object scope, Object completion) {
          ((LoadCoroutine) create(
                  (w) scope,
                  (e_2) completion)).invokeSuspend(y_2.a);
          return a_2.COROUTINE_SUSPENDED;
      }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        switch (this.stage) {
            case 0:
                a9.w.E(result);
                Logger log = FeedbackDialogFragment.LOG;
                FeedbackDialogFragment host = this.host;
                HomeViewModel hsm = host.getSharedModel();
                ActionRunnable ar = new ActionRunnable(host, 3);
                this.stage = 1;
                if (t_2.i(hsm.counter, ar, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                a9.w.E(result);
                break;
            default:
                throw new IllegalStateException(
                        StringDecoder.decode(""));
        }
        throw new a0_2();
    }
}
