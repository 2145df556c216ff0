/*
 * Handles clicks on PasswordPromptDialog's two buttons. Action 0 dismisses. Any other action
 * passes the password field's text to onPasswordSubmit if it is set. Submitting leaves the dialog
 * open; PasswordPromptDialog.setLoading(true) is the shown path that closes it afterwards.
 */
package app.dialog;

import android.view.View;

import app.ui.binding.PasswordPromptBinding;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final int action;
    public final PasswordPromptDialog dialog;

    public PasswordSubmitClickListener(PasswordPromptDialog passwordPromptDialog, int i) {
        this.action = i;
        this.dialog = passwordPromptDialog;
    }

    @Override
    public final void onClick(View view) {
        PasswordPromptDialog passwordPromptDialog = this.dialog;
        switch (this.action) {
            case 0:
                int i = PasswordPromptDialog.DEFAULT_INDEX;
                passwordPromptDialog.dismiss();
                return;
            default:
                // Unlike PasswordConfirmClickListener, no analytics event is logged on submit
                // here.
                kotlin.jvm.functions.Function1 function1 = passwordPromptDialog.onPasswordSubmit;
                if (function1 != null) {
                    function1.invoke(((PasswordPromptBinding) passwordPromptDialog.getBinding()).passwordInput.getPasswordText());
                }
                return;
        }
    }
}
