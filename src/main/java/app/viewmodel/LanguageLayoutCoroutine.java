package app.viewmodel;

import android.widget.FrameLayout;

import app.ads2.AdLoader2;
import app.base2.BaseActivity;
import app.flags.RemoteFlags;
import app.ui.binding.LanguageScreenBinding;
import strings.StringDecoder;

import ci.w;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.language.LanguagePageActivity;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

public final class LanguageLayoutCoroutine extends g_2 implements p_2 {
    public final LanguagePageActivity this$0;

    public LanguageLayoutCoroutine(LanguagePageActivity languagePageActivity, e_2 continuation) {
        super(2, continuation);
        this.this$0 = languagePageActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LanguageLayoutCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LanguageLayoutCoroutine coroutine = (LanguageLayoutCoroutine) create((w) obj, (e_2) obj2);
        y_2 unit = y_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        a9.w.E(obj);
        int layout = ((Boolean) RemoteFlags.nativeLayout.enabled.invoke()).booleanValue() ? R.layout.a3 : R.layout.a5;
        AdLoader2 companion = AdLoader2.defaultInstance;
        int i = LanguagePageActivity.INITIAL_STATE;
        BaseActivity activity = this.this$0;
        FrameLayout frameLayout = ((LanguageScreenBinding) activity.getBinding()).animation.button;
        ActivityAdListener listener = new ActivityAdListener(activity, 0);
        AdLoader2.loadAdView(companion, frameLayout, StringDecoder.decode(""), listener, layout, this.this$0, null, 32);
        return y_2.a;
    }
}
