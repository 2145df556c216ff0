/*
 * Coroutine body that reads a stored tab index from FlowStore.DEFAULT and selects the matching
 * item in the home nav bar. Label 0 starts the read. If the read suspends, its result arrives
 * later as the argument of invokeSuspend with label 1. Both paths then continue into the same
 * selection code below.
 */
package app.home;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.ui.binding.MainScreenBinding;
import app.pdf.files.FlowStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.Function2;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

public final class NavTabRestorer
        extends SuspendLambda
        implements Function2 {
    public int label;
    public final HomePageActivity activity;

    public NavTabRestorer(HomePageActivity homePageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homePageActivity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new NavTabRestorer(this.activity, continuation);
    }

    @Override
    public Object invoke(Object data, Object data_) {
        return ((NavTabRestorer) create((CoroutineScope) data,
                (Continuation) data_)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object data_) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;

        int index = label;
        if (index != 0) {
            if (index != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }

            kotlin.ResultKt.throwOnFailure(data_);
        } else {

            kotlin.ResultKt.throwOnFailure(data_);
            FlowStore generalSharedPreferences =
                    FlowStore.DEFAULT;

            String key = StringDecoder.decode("");
            // Set before the read so that a resume skips straight past it.
            this.label = 1;
            // The read result replaces data_, so the value to check sits in the same variable on
            // the immediate path and on resume.
            data_ = generalSharedPreferences.receiveShared(key, this);

            if (data_ == cs) return cs;

        }
        if (!(data_ instanceof Integer)) { // hidden text, empty here: a value of another type is stored under the same key
            data_ = null;
        }
        Integer n = (Integer) data_;
        // Missing or non-Integer values become 0. Example: a stored 1 selects R.id.qw, while a
        // stored 0, a stored 2 or nothing stored selects R.id.qx.
        int savedTab = n != null ? n.intValue() : 0;
        HomePageActivity homePageActivity = this.activity;

        MainScreenBinding binding = HomePageActivity.bindingOf(homePageActivity);


        int res;
        if (savedTab == 1) res = R.id.qw;
        else res = R.id.qx;

        binding.navBar.setSelectedItemId(res);
        return Unit.INSTANCE;
    }
}
