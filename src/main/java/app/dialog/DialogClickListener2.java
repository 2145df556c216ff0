/*
 * Handles clicks on both of ConfirmDialog's buttons. Action 0 invokes the dialog's onConfirm when
 * it is non-null and then dismisses. Any other action dismisses without calling anything.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    public DialogClickListener2(ConfirmDialog confirmDialog, int i) {
        this.action = i;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        switch (this.action) {
            case 0:
                kotlin.jvm.functions.Function0 function0 = confirmDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                // The dialog is dismissed after the callback, whether or not a callback was set.
                confirmDialog.dismiss();
                return;
            default:
                int i = ConfirmDialog.DEFAULT_INDEX;
                confirmDialog.dismiss();
                return;
        }
    }
}
