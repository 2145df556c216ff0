/*
 * Loads an ad view into the language screen's animation frame as a coroutine body. It picks one of
 * two layouts from a remote flag, then calls AdLoader2.loadAdView with the frame, a decoded key, a
 * listener of type 0 and the activity. The body has no suspension points, so it keeps no label
 * state and finishes in one pass.
 */
package app.viewmodel;

import android.widget.FrameLayout;

import app.ads2.AdLoader2;
import app.base2.BaseActivity;
import app.flags.RemoteFlags;
import app.ui.binding.LanguageScreenBinding;
import app.util.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.language.LanguagePageActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LanguageLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguagePageActivity this$0;

    public LanguageLayoutCoroutine(LanguagePageActivity languagePageActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = languagePageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageLayoutCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LanguageLayoutCoroutine coroutine = (LanguageLayoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke discards what invokeSuspend returns and gives back Unit, which matches a body
        // that never suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag is read on every run, so a changed remote value affects the next ad view this
        // coroutine builds.
        int layout = ((Boolean) RemoteFlags.nativeLayout.enabled.invoke()).booleanValue() ? R.layout.a3 : R.layout.a5;
        AdLoader2 companion = AdLoader2.instance;
        int i = LanguagePageActivity.INITIAL_STATE;
        BaseActivity activity = this.this$0;
        FrameLayout frameLayout = ((LanguageScreenBinding) activity.getBinding()).animation.frame;
        // Type 0 marks the language screen for ActivityAdListener: a failed show hides this same
        // frame, while shown and closed callbacks do nothing.
        ActivityAdListener listener = new ActivityAdListener(activity, 0);
        AdLoader2.loadAdView(companion, frameLayout, StringDecoder.decode(""), listener, layout, this.this$0, null, 32);
        return Unit.INSTANCE;
    }
}
