/*
 * Runs, as one suspending step, an ActionRunnable in mode 2 for the owning DocumentViewModel
 * through that view model's Dao. If dao is null the body does nothing and returns y_2.a at once.
 * Otherwise it sets step to 1, calls execute and returns COROUTINE_SUSPENDED when execute
 * suspends, resuming at step 1 to rethrow any failure before finishing.
 */
package app.pdfviewer;

import ci.w;

import data.ActionRunnable;
import data.Dao;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

import support.GeneralUtils;

import util.StringDecoder;

public final class ObserveTrashCoroutine extends g_2 implements p_2 {

    public int step;
    public final DocumentViewModel owner;

    public ObserveTrashCoroutine(DocumentViewModel documentViewModel, e_2 continuation) {
        super(2, continuation);
        this.owner = documentViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ObserveTrashCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveTrashCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i == 1) {
                GeneralUtils.throwIfFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            GeneralUtils.throwIfFailure(obj);
            DocumentViewModel documentViewModel = this.owner;
            Dao dao = documentViewModel.dao;
            // With no dao the coroutine completes without running the action, and step stays 0.
            if (dao != null) {
                ActionRunnable actionRunnable = new ActionRunnable(documentViewModel, 2);
                // Set before execute so that a suspended execute resumes into the step-1 branch
                // rather than running the action twice.
                this.step = 1;
                if (dao.execute(actionRunnable, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return y_2.a;
    }
}
