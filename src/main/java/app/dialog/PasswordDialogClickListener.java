/*
 * Handles clicks on PasswordDialog's buttons. Action 0 tracks the dialog's hint and submits the
 * password text to onSubmit. Any other action tracks its title, runs onCancel and dismisses. Each
 * path records an event before its callback, and only the cancel path closes the dialog.
 */
package app.dialog;

import android.view.View;

import app.ui.binding.PasswordDialogBinding;

public final class PasswordDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PasswordDialog dialog;

    public PasswordDialogClickListener(PasswordDialog passwordDialog, int i) {
        this.action = i;
        this.dialog = passwordDialog;
    }

    @Override
    public final void onClick(View view) {
        PasswordDialog passwordDialog = this.dialog;
        switch (this.action) {
            case 0:
                // Tracking runs before the null check, so the event is recorded even when onSubmit
                // is unset.
                passwordDialog.trackEvent(passwordDialog.hint);
                kotlin.jvm.functions.Function1 function1 = passwordDialog.onSubmit;
                if (function1 != null) {
                    function1.invoke(((PasswordDialogBinding) passwordDialog.getBinding()).passwordInput.getPasswordText());
                }
                return;
            default:
                passwordDialog.trackEvent(passwordDialog.title);
                kotlin.jvm.functions.Function0 function0 = passwordDialog.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                // The dialog is dismissed after onCancel, whether or not it was set.
                passwordDialog.dismiss();
                return;
        }
    }
}
