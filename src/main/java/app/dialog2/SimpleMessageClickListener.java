/*
 * Handles both SimpleMessageDialog buttons: the negative branch dismisses without logging, and the
 * positive branch logs through the dialog with its message attached, runs onConfirm and dismisses.
 */
package app.dialog2;

import android.view.View;

import strings.StringDecoder;

public final class SimpleMessageClickListener implements View.OnClickListener {
    // 0: negative button, otherwise: positive button
    public final int which;
    public final SimpleMessageDialog dialog;

    public SimpleMessageClickListener(SimpleMessageDialog simpleMessageDialog, int i) {
        this.which = i;
        this.dialog = simpleMessageDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        SimpleMessageDialog simpleMessageDialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = SimpleMessageDialog.DEFAULT_CODE;
                simpleMessageDialog.dismiss();
                return;
            default:
                int i3 = SimpleMessageDialog.DEFAULT_CODE;
                simpleMessageDialog.logEvent(StringDecoder.decode(""));
                // Called without a null check; the default lambda returns Unit, so only assigning
                // null would make this throw.
                simpleMessageDialog.onConfirm.invoke();
                simpleMessageDialog.dismiss();
                return;
        }
    }
}
