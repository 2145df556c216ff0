/*
 * Callback on a BaseListFragment. k 0 opens RecycleBinActivity from the fragment's activity, and
 * any other value asks the fragment's view model to reload.
 */
package app.flow2;

import androidx.fragment.app.FragmentActivity;


import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecycleBinAction implements Function0 {
    public final int k;
    public final BaseListFragment fragment;

    public RecycleBinAction(BaseListFragment fragment, int k) {

        this.k = k;
        this.fragment = fragment;

    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (k) {
            case 0: {
                int i = BaseListFragment.DEFAULT_POSITION;
                RecycleBinActivity.Companion launcher = RecycleBinActivity.Companion;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must run while the fragment has an activity.
                FragmentActivity act = this.fragment.requireActivity();
                launcher.getClass();
                RecycleBinActivity.start(false, act);
                break;
            }
            default: {
                this.fragment.getViewModel().reload();
            }
        }

        return unit;
    }
}
