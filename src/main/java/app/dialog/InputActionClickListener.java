/*
 * Handles three controls of ClearableInputDialog by action code. Code 0 empties the search bar's
 * input field. Code 1 runs onCancel if it is set and dismisses. Any other code logs the dialog's
 * trackingName and passes the field's current text to onConfirm. Only code 1 closes the dialog
 * here; clearing and confirming both leave it open.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.DialogBinding;

public final class InputActionClickListener implements View.OnClickListener {
    public final int action;
    public final ClearableInputDialog dialog;

    public InputActionClickListener(ClearableInputDialog clearableInputDialog, int i) {
        this.action = i;
        this.dialog = clearableInputDialog;
    }

    @Override
    public final void onClick(View view) {
        ClearableInputDialog clearableInputDialog = this.dialog;
        switch (this.action) {
            case 0:
                // Setting empty text also fires any text watchers on the field, so their
                // empty-text handling runs as well.
                int i = ClearableInputDialog.DEFAULT_INDEX;
                ((AppCompatEditText) ((DialogBinding) clearableInputDialog.getBinding()).searchBar.inputField).setText("");
                return;
            case 1:
                kotlin.jvm.functions.Function0 function0 = clearableInputDialog.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                clearableInputDialog.dismiss();
                return;
            default:
                ClearableInputDialog.logEvent(clearableInputDialog, clearableInputDialog.trackingName);
                // String.valueOf turns a null Editable into the string "null" instead of failing,
                // so the callback receives a non-null String.
                kotlin.jvm.functions.Function1 function1 = clearableInputDialog.onConfirm;
                if (function1 != null) {
                    function1.invoke(String.valueOf(((AppCompatEditText) ((DialogBinding) clearableInputDialog.getBinding()).searchBar.inputField).getText()));
                }
                return;
        }
    }
}
