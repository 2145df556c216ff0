/*
 * Callback that restarts a dialog coroutine on a list fragment. It first cancels any job held in
 * the fragment's pendingJob. It then launches a new coroutine in the fragment's lifecycle scope,
 * which starts only once the lifecycle is at least STARTED. kind 0 targets a BaseListFragment with
 * ShowDialogCoroutine, and any other kind targets a FileListFragment with
 * ShowConfirmDialogCoroutine. enabled is handed to the coroutine unchanged.
 */
package app.flow2;

import app.base2.BaseFragment;
import app.filelist.actions.FileListFragment;
import app.filelist.actions.ShowConfirmDialogCoroutine;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadTaskAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final BaseFragment target;

    /**
     * target must match kind. invoke casts it to BaseListFragment for kind 0 and to
     * FileListFragment otherwise, and a mismatch throws ClassCastException.
     */
    public LoadTaskAction(BaseFragment target, boolean enabled, int kind) {

        this.kind = kind;
        this.target = target;
        this.enabled = enabled;

    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        Job job;
        switch (this.kind) {
            case 0: {
                BaseListFragment listFragment = (BaseListFragment) this.target;
                job = listFragment.pendingJob;
                if (job != null)
                    job.cancel((java.util.concurrent.CancellationException) null);
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(listFragment).launchWhenStarted(new ShowDialogCoroutine(listFragment, this.enabled, null));
                return unit;
            }
            default: {
                FileListFragment fileListFragment = (FileListFragment) this.target;
                job = fileListFragment.pendingJob;
                if (job != null)
                    job.cancel((java.util.concurrent.CancellationException) null);

                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fileListFragment).launchWhenStarted(new ShowConfirmDialogCoroutine(fileListFragment, this.enabled, null));
                return unit;
            }
        }
    }
}
