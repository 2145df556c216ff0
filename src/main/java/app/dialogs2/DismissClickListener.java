/*
 * Click handler for `TwoButtonDialog`. Action 0 invokes the dialog's `onCancel` and then
 * dismisses; any other action only dismisses.
 */
package app.dialogs2;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final TwoButtonDialog dialog;

    public DismissClickListener(TwoButtonDialog twoButtonDialog, int action) {
        this.action = action;
        this.dialog = twoButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TwoButtonDialog twoButtonDialog = this.dialog;
        switch (action) {
            case 0:
                // `TwoButtonDialog` attaches action 0 to its `positiveButton`, so `onCancel` runs
                // when that button is clicked.
                twoButtonDialog.onCancel.invoke();
                twoButtonDialog.dismiss();
                return;
            // Action 1, used for the `negativeButton`, closes the dialog without running a
            // callback.
            default:
                int mode = TwoButtonDialog.mode;
                twoButtonDialog.dismiss();
        }
    }
}
