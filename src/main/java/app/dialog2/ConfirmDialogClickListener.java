/*
 * Handles clicks for all three ConfirmDialog buttons with one class, picking the behaviour from
 * the index it was built with. Each branch logs an analytics event, runs the matching dialog
 * callback if one is set, and then dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

import analytics.Analytics;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    // 0: positive button, 1: negative button, otherwise: close button
    public final int which;
    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog confirmDialog, int i) {
        this.which = i;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        ConfirmDialog confirmDialog = this.dialog;
        // Any index other than 0 or 1 takes the close branch, which runs no callback.
        switch (i) {
            case 0:
                int i2 = ConfirmDialog.DEFAULT_CODE;
                Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                Function0 onConfirm = confirmDialog.onConfirm;
                // The callback runs before dismiss(); when it is null, the dialog still closes.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                confirmDialog.dismiss();
                return;
            case 1:
                int i3 = ConfirmDialog.DEFAULT_CODE;
                Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                // Same order as the confirm branch: log, optional callback, then dismiss.
                Function0 onCancel = confirmDialog.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                confirmDialog.dismiss();
                return;
            default:
                int i4 = ConfirmDialog.DEFAULT_CODE;
                // Closing logs and dismisses without touching onConfirm or onCancel.
                Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                confirmDialog.dismiss();
                return;
        }
    }
}
