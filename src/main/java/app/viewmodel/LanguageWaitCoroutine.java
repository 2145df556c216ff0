package app.viewmodel;

import androidx.fragment.app.a0_2;

import app.ui.ActionRunnable;
import strings.StringDecoder;

import ci.w;

import com.pelvivik.scanner.ui.language.LanguagePageActivity;

import fi.t_2;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

public final class LanguageWaitCoroutine extends g_2 implements p_2 {
    public int label;
    public final LanguagePageActivity this$0;

    public LanguageWaitCoroutine(LanguagePageActivity languagePageActivity, e_2 continuation) {
        super(2, continuation);
        this.this$0 = languagePageActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LanguageWaitCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LanguageWaitCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
        return a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 result = a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                a9.w.E(obj);
                int i = LanguagePageActivity.INITIAL_STATE;
                LanguagePageActivity activity = this.this$0;
                ViewerViewModel viewModel = activity.getViewModel();
                ActionRunnable collector = new ActionRunnable(activity, 5);
                this.label = 1;
                t_2 stateFlow = viewModel.stateFlow;
                if (t_2.i(stateFlow, collector, this) == result) {
                    return result;
                }
                break;
            case 1:
                a9.w.E(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        // Collecting the flow never completes normally
        throw new a0_2();
    }
}
