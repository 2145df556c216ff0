package app.viewmodel;

import ai.l_2;

import app.state2.CheckLoadedJob;
import app.state2.StateManager;
import strings.StringDecoder;

import ci.f0_2;
import ci.w;
import ci.x_2;

import com.pelvivik.scanner.ui.language.LanguagePageActivity;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

public final class LanguageCheckCoroutine extends g_2 implements p_2 {
    public int label;
    public final LanguagePageActivity this$0;

    public LanguageCheckCoroutine(LanguagePageActivity languagePageActivity, e_2 continuation) {
        super(2, continuation);
        this.this$0 = languagePageActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LanguageCheckCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageCheckCoroutine) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 result = a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                a9.w.E(obj);
                String str = StringDecoder.decode("");
                this.label = 1;
                // A blank key counts as not loaded; otherwise the check runs on the background dispatcher
                if (l_2.U(str)) {
                    obj = Boolean.FALSE;
                } else {
                    StateManager manager = StateManager.instance;
                    obj = x_2.P0(this, f0_2.b, new CheckLoadedJob(manager, str, null));
                }
                if (obj == result) {
                    return result;
                }
                break;
            case 1:
                a9.w.E(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        int i = LanguagePageActivity.INITIAL_STATE;
        LanguagePageActivity activity = this.this$0;
        com.bumptech.glide.c_2.G(activity).b(new LanguageLayoutCoroutine(activity, null));
        return y_2.a;
    }
}
