/*
 * Click handler for `ConfirmDialog` that picks its behaviour from the action number fixed at
 * construction. Action 0 logs an event, runs the dialog's `onConfirm` and then dismisses. Any
 * other value logs an event and dismisses without running `onConfirm`.
 */
package app.dialogs2;

import android.view.View;

import analytics.Analytics;

import strings.StringDecoder;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    public DialogButtonListener(ConfirmDialog confirmDialog, int action) {
        this.action = action;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ConfirmDialog confirmDialog = this.dialog;
        switch (action) {
            case 0:
                int mode = ConfirmDialog.mode;
                String tag = StringDecoder.decode("");
                confirmDialog.getClass();
                Analytics.logEvent(tag, null, null, 14);
                // The callback is invoked before `dismiss`.
                confirmDialog.onConfirm.invoke();
                confirmDialog.dismiss();
                return;
            // Every action other than 0 lands here, so `onConfirm` is never called on this path.
            default:
                int mode2 = ConfirmDialog.mode;
                String tag2 = StringDecoder.decode("");
                confirmDialog.getClass();
                Analytics.logEvent(tag2, null, null, 14);
                confirmDialog.dismiss();
        }
    }
}
