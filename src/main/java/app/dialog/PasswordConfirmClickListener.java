/*
 * Handles clicks on PasswordEntryDialog's two buttons. Action 0 only dismisses. Any other action
 * logs an analytics event and hands the typed password to onPasswordSubmit. The submit path does
 * not dismiss, so the dialog stays up after the password is handed over.
 */
package app.dialog;

import android.view.View;

import analytics.Analytics;
import app.ui.binding.PasswordEntryBinding;
import strings.StringDecoder;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final PasswordEntryDialog dialog;

    public PasswordConfirmClickListener(PasswordEntryDialog passwordEntryDialog, int i) {
        this.action = i;
        this.dialog = passwordEntryDialog;
    }

    @Override
    public final void onClick(View view) {
        PasswordEntryDialog passwordEntryDialog = this.dialog;
        switch (this.action) {
            case 0:
                int i = PasswordEntryDialog.DEFAULT_INDEX;
                passwordEntryDialog.dismiss();
                return;
            default:
                int i2 = PasswordEntryDialog.DEFAULT_INDEX;
                // The event is logged before the callback check, so it is recorded even when no
                // callback is set.
                Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
                // When onPasswordSubmit is null, the click does nothing beyond the log.
                kotlin.jvm.functions.Function1 function1 = passwordEntryDialog.onPasswordSubmit;
                if (function1 != null) {
                    function1.invoke(((PasswordEntryBinding) passwordEntryDialog.getBinding()).passwordInput.getPasswordText());
                }
                return;
        }
    }
}
