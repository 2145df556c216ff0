/*
 * Coroutine body that subscribes to a FlowStore.DEFAULT entry and passes its values to a
 * HomePageHandler built in mode 1 for the activity. Label 0 starts the collection and hands back
 * the suspended marker; a later resume with label 1 rethrows any failure carried in its argument,
 * otherwise returns Unit.
 */
package app.home;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.pdf.files.FlowStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

public final class RefreshPrefsMiddle
        extends SuspendLambda
        implements Function2 {
    public int label;
    public final HomePageActivity activity;

    public RefreshPrefsMiddle(HomePageActivity homePageActivity,
                              Continuation continuation) {
        super(2, continuation);
        this.activity = homePageActivity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation_) {
        return new RefreshPrefsMiddle(this.activity,
                continuation_);
    }

    @Override
    public Object invoke(Object data, Object continuation_) {
        return ((RefreshPrefsMiddle) create((CoroutineScope)
                data, (Continuation) continuation_)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object data_) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i1 = label;
        if (i1 != 0) {
            if (i1 != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            kotlin.ResultKt.throwOnFailure(data_);

        } else {
            kotlin.ResultKt.throwOnFailure(data_);
            FlowStore objectRetriever = FlowStore.DEFAULT;
            String string_ = StringDecoder.decode("");

            HomePageHandler homeBackgroundPreferenceHandler =
                    new HomePageHandler(this.activity, 1);
            // Set before collect so that a resume skips the subscription and goes to the label 1
            // branch.
            this.label = 1;
            objectRetriever.collect(string_, homeBackgroundPreferenceHandler, this);
            // The value collect returns is ignored. The caller always sees this body as suspended,
            // so its end is seen only through a later resume with label 1.
            return cs;

        }
        return Unit.INSTANCE;
    }
}
