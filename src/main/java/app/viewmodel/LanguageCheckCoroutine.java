/*
 * Runs a load check for a keyed item on the language screen and then starts the ad layout step, as
 * a coroutine body. With a non-blank key the check is a CheckLoadedJob run under withContext on
 * the IO dispatcher, suspending this coroutine until it finishes; the label switch lets the
 * resumed call skip straight to the follow-up. The follow-up launches LanguageLayoutCoroutine in
 * the activity's lifecycle scope with launchWhenStarted, so the ad view is built only while the
 * activity is at least started.
 */
package app.viewmodel;

import kotlin.text.StringsKt;

import app.state2.CheckLoadedJob;
import app.state2.JobManager;
import app.util.StringDecoder;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;

import com.pelvivik.scanner.ui.language.LanguagePageActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LanguageCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LanguagePageActivity this$0;

    public LanguageCheckCoroutine(LanguagePageActivity languagePageActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = languagePageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageCheckCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                String str = StringDecoder.decode("");
                // label moves to 1 before the possible suspension so that a resumed call goes
                // through case 1 and does not start the check a second time.
                this.label = 1;
                // A blank key counts as not loaded; otherwise the check runs on the background dispatcher
                if (StringsKt.isBlank(str)) {
                    obj = Boolean.FALSE;
                } else {
                    JobManager manager = JobManager.instance;
                    obj = BuildersKt.withContext(Dispatchers.getIO(), new CheckLoadedJob(manager, str, null), this);
                }
                // Only the withContext branch can return COROUTINE_SUSPENDED; the blank branch
                // sets Boolean.FALSE and falls through.
                if (obj == result) {
                    return result;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        int i = LanguagePageActivity.INITIAL_STATE;
        LanguagePageActivity activity = this.this$0;
        // Reached on both paths, whether the check finished inline or after resuming, and whatever
        // boolean the check produced.
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new LanguageLayoutCoroutine(activity, null));
        return Unit.INSTANCE;
    }
}
