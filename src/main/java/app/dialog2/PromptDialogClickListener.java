/*
 * Dispatches clicks from an ActionDialogBuilder's buttons by index. Index 0 only dismisses, index
 * 1 logs and runs onConfirm, and any other value logs and runs onCancel; the callbacks are
 * optional and in both branches run before dismiss().
 */
package app.dialog2;

import android.view.View;

import analytics.Analytics;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

public final class PromptDialogClickListener implements View.OnClickListener {
    // 0: dismiss only, 1: confirm, otherwise: cancel
    public final int which;
    public final ActionDialogBuilder dialog;

    public PromptDialogClickListener(ActionDialogBuilder actionDialogBuilder, int i) {
        this.which = i;
        this.dialog = actionDialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        ActionDialogBuilder actionDialogBuilder = this.dialog;
        switch (i) {
            case 0:
                int i2 = ActionDialogBuilder.DEFAULT_CODE;
                // No event is logged on this path, unlike the other two.
                actionDialogBuilder.dismiss();
                return;
            case 1:
                int i3 = ActionDialogBuilder.DEFAULT_CODE;
                // Logged before the callback runs, so the event is recorded even if onConfirm
                // throws.
                Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
                Function0 onConfirm = actionDialogBuilder.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                actionDialogBuilder.dismiss();
                return;
            default:
                int i4 = ActionDialogBuilder.DEFAULT_CODE;
                Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
                // A null onCancel is skipped and the dialog still closes.
                Function0 function0 = actionDialogBuilder.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                actionDialogBuilder.dismiss();
                return;
        }
    }
}
