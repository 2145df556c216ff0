/*
 * Flow collector for the splitting screen whose behaviour is chosen by mode: 0 is used for the
 * Boolean progressFlow, and any other value for the numeric statusFlow. It never suspends and
 * returns Unit for every value.
 */
package app.split.coroutines;

import app.ui.binding.ProgressBinding;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SplitProgressCollector implements FlowCollector {

    public final int mode;

    public final SplittingPageActivity activity;

    public SplitProgressCollector(SplittingPageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int currentMode = mode;
        SplittingPageActivity splittingPageActivity = activity;
        // Non-zero mode: obj must be a Number, and its int value is written straight to the
        // progress bar; for example, 75 shows 75.
        if (currentMode != 0) {
            int intValue = ((Number) obj).intValue();
            int initialState = SplittingPageActivity.initialState;
            ProgressBinding progressBinding = (ProgressBinding) splittingPageActivity.getBinding();
            progressBinding.progressBar.setProgress(intValue);
            return unit;

        } else if (((Boolean) obj).booleanValue()) {
            int initialState = SplittingPageActivity.initialState;
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(splittingPageActivity).launchWhenStarted(new ShowErrorDialogCoroutine(splittingPageActivity, null));
            return unit;
        }
        return unit;
    }
}
