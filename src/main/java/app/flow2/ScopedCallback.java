/*
 * One callback class serves several owners, and kind decides which. Kind 0 expects a
 * BaseListFragment, 1 a FileListFragment, 2 a ConnectivityFragment, and any other value a
 * RecycleBinActivity. target must have the type its kind implies, or the cast throws
 * ClassCastException. For kinds 0 and 1, both callbacks dismiss the owner's selection sheet if
 * that field is non-null. For kind 2, an exception hides the primary button, while a message
 * launches ShowDialogCoroutine. For any other kind, onException does nothing and onMessage
 * launches RecycleBinBannerAdJob.
 */
package app.flow2;

import common.ActivityCompanion;
import app.base2.BaseDialogFragment;
import app.dialogs.ConnectivityFragment;
import app.dialogs.ShowDialogCoroutine;
import app.filelist.actions.FileListFragment;
import app.recyclebin.RecycleBinBannerAdJob;
import app.ui.binding.DualButtonBinding;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;
import app.sheet.SelectionSheet;
import support.GeneralUtils;

public final class ScopedCallback extends GeneralUtils {
    public final int kind;
    public final Object target;

    public ScopedCallback(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onException(Throwable th) {
        switch (this.kind) {
            case 0:
                SelectionSheet sheet = ((BaseListFragment) this.target).sheet;
                if (sheet != null) {
                    sheet.dismiss();
                    break;
                }
                break;
            case 1:
                SelectionSheet sheet2 = ((FileListFragment) this.target).sheet;
                if (sheet2 != null) {
                    sheet2.dismiss();
                    break;
                }
                break;
            case 2:
                BaseDialogFragment fragment = (ConnectivityFragment) this.target;
                int defaultValue = ConnectivityFragment.DEFAULT_VALUE;
                DualButtonBinding binding = (DualButtonBinding) fragment.getBinding();
                // 8 is View.GONE, so the button also stops taking up space in the layout.
                binding.primaryButton.setVisibility(8);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onMessage(String str, boolean first, boolean second) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SelectionSheet sheet = ((BaseListFragment) obj).sheet;
                if (sheet != null) {
                    sheet.dismiss();
                    return;
                }
                return;
            case 1:
                SelectionSheet sheet2 = ((FileListFragment) obj).sheet;
                if (sheet2 != null) {
                    sheet2.dismiss();
                    return;
                }
                return;
            case 2:
                ConnectivityFragment connectivityFragment = (ConnectivityFragment) obj;
                int defaultValue = ConnectivityFragment.DEFAULT_VALUE;
                connectivityFragment.getClass();
                // launchWhenStarted defers the coroutine until the fragment's lifecycle reaches at
                // least STARTED, and pauses it while the lifecycle is below that.
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(connectivityFragment).launchWhenStarted(new ShowDialogCoroutine(connectivityFragment, null));
                return;
            // Every kind other than 0, 1 and 2 lands here, and target must then be a
            // RecycleBinActivity.
            default:
                RecycleBinActivity recycleBinActivity = (RecycleBinActivity) obj;
                ActivityCompanion companion = RecycleBinActivity.Companion;
                recycleBinActivity.getClass();
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(recycleBinActivity).launchWhenStarted(new RecycleBinBannerAdJob(recycleBinActivity, null));
                return;
        }
    }
}
