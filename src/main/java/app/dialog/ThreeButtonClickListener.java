/*
 * Handles clicks on ThreeButtonDialog's controls. Action 0 only dismisses, action 1 runs onPrimary
 * and then dismisses, and any other code runs onSecondary and then dismisses. Both callbacks are
 * invoked without a null check, so they depend on the non-null defaults ThreeButtonDialog assigns.
 */
package app.dialog;

import android.view.View;

public final class ThreeButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ThreeButtonDialog dialog;

    public ThreeButtonClickListener(ThreeButtonDialog threeButtonDialog, int i) {
        this.action = i;
        this.dialog = threeButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        ThreeButtonDialog threeButtonDialog = this.dialog;
        switch (this.action) {
            case 0:
                int i = ThreeButtonDialog.DEFAULT_VALUE;
                threeButtonDialog.dismiss();
                return;
            case 1:
                // Throws if onPrimary was set to null, because nothing here checks it.
                threeButtonDialog.onPrimary.invoke();
                threeButtonDialog.dismiss();
                return;
            default:
                // Code 2 and any other unknown code end up here.
                threeButtonDialog.onSecondary.invoke();
                threeButtonDialog.dismiss();
                return;
        }
    }
}
