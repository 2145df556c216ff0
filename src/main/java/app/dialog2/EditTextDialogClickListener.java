/*
 * Handles both TextInputDialog buttons with one listener class: the negative branch only
 * dismisses, while the positive branch logs through the dialog, runs its confirm callback and then
 * dismisses.
 */
package app.dialog2;

import android.view.View;

import strings.StringDecoder;

public final class EditTextDialogClickListener implements View.OnClickListener {
    // 0: negative button, otherwise: positive button
    public final int which;
    public final TextInputDialog dialog;

    public EditTextDialogClickListener(TextInputDialog textInputDialog, int i) {
        this.which = i;
        this.dialog = textInputDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        TextInputDialog textInputDialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = TextInputDialog.DEFAULT_CODE;
                textInputDialog.dismiss();
                return;
            default:
                int i3 = TextInputDialog.DEFAULT_CODE;
                // The dialog's logEvent attaches its current inputText to the event.
                textInputDialog.logEvent(StringDecoder.decode(""));
                // Not null-checked: onConfirm starts as LazyProvider(0), which only returns Unit,
                // but setting it to null would make this line throw NullPointerException.
                textInputDialog.onConfirm.invoke();
                textInputDialog.dismiss();
                return;
        }
    }
}
