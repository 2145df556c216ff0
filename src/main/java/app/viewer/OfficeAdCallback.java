/*
 * Ad load callback for the Office viewer, chosen by kind. With kind 0, a message launches
 * PostAdCoroutine once the activity is resumed. With kind 1, either a message or an exception
 * dismisses the loading dialog held in the activity's navigator field. Kind 0 ignores exceptions.
 */
package app.viewer;

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import dialogs.LoadingDialog;

import support.GeneralUtils;

public final class OfficeAdCallback extends GeneralUtils {
    public final int kind;
    public final OfficeViewerPageActivity activity;

    public OfficeAdCallback(OfficeViewerPageActivity officeViewerPageActivity, int i) {
        this.kind = i;
        this.activity = officeViewerPageActivity;
    }

    @Override
    public final void onException(Throwable th) {
        switch (this.kind) {
            case 1: {
                LoadingDialog loadingDialog = this.activity.navigator;
                // A null navigator is skipped.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onMessage(String str, boolean firstFlag, boolean secondFlag) {
        int kind = this.kind;
        OfficeViewerPageActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // launchWhenResumed holds the coroutine until the lifecycle reaches RESUMED, so it
                // does not run while the screen is in the background.
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new PostAdCoroutine(activity, null));
                return;
            }
            default: {
                LoadingDialog loadingDialog = activity.navigator;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
        }
    }
}
