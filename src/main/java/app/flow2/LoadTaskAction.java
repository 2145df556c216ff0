package app.flow2;

import app.base2.BaseFragment;
import app.filelist.actions.FileListFragment;
import app.filelist.actions.ShowConfirmDialogCoroutine;

import ci.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadTaskAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final BaseFragment target;

    public LoadTaskAction(BaseFragment target, boolean enabled, int kind) {

        this.kind = kind;
        this.target = target;
        this.enabled = enabled;

    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        l1_2 job;
        switch (this.kind) {
            case 0: {
                BaseListFragment listFragment = (BaseListFragment) this.target;
                job = listFragment.pendingJob;
                if (job != null)
                    ci.x_2.v(job);
                com.bumptech.glide.c_2.G(listFragment).b(new ShowDialogCoroutine(listFragment, this.enabled, null));
                return unit;
            }
            default: {
                FileListFragment fileListFragment = (FileListFragment) this.target;
                job = fileListFragment.pendingJob;
                if (job != null)
                    ci.x_2.v(job);

                com.bumptech.glide.c_2.G(fileListFragment).b(new ShowConfirmDialogCoroutine(fileListFragment, this.enabled, null));
                return unit;
            }
        }
    }
}
