/*
 * Receives values from the welcome view model's flows and applies them to the welcome activity.
 * Kind is fixed at construction and picks the branch. Every emit returns Unit without suspending,
 * so emitters are not held up by this collector.
 */
package welcome;

import androidx.lifecycle.LifecycleOwnerKt;
import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import app.ui.binding.WelcomePageBinding;

import kotlin.coroutines.Continuation;

public final class WelcomeFlowCollector implements FlowCollector {
    public final AppWelcomePageActivity activity;
    public final int kind;

    public WelcomeFlowCollector(AppWelcomePageActivity appWelcomePageActivity, int i) {
        this.kind = i;
        this.activity = appWelcomePageActivity;
    }

    // kind 0 starts the ad job once the flow turns true; other kinds update the progress bar
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        AppWelcomePageActivity appWelcomePageActivity = this.activity;
        switch (i2) {
            case 0:
                // A value that is not a Boolean throws ClassCastException; false is ignored.
                if (((Boolean) obj).booleanValue()) {
                    int i3 = AppWelcomePageActivity.ZERO_FLAG;
                    appWelcomePageActivity.getClass();
                    // launchWhenStarted defers the job until the activity is started, and each
                    // true value launches another WelcomeDialogJob.
                    LifecycleOwnerKt.getLifecycleScope(appWelcomePageActivity).launchWhenStarted(new WelcomeDialogJob(appWelcomePageActivity, null));
                }
                break;
            default:
                int iIntValue = ((Number) obj).intValue();
                int i6 = AppWelcomePageActivity.ZERO_FLAG;
                ((WelcomePageBinding) appWelcomePageActivity.getBinding()).progressBar.setProgress(iIntValue);
                break;
        }
        return unit;
    }
}
