/*
 * Dispatches a click on one of a ConnectivityFragment's buttons by the type code fixed at
 * construction. Type 0 runs the fragment's factory callback and leaves the dialog open; any other
 * type dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final ConnectivityFragment owner;

    public ButtonClickListener(ConnectivityFragment connectivityFragment, int type) {
        this.type = type;
        this.owner = connectivityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ConnectivityFragment connectivityFragment = this.owner;
        switch (type) {
            case 0:
                connectivityFragment.factory.invoke();
                return;
            default:
                int defaultValue = ConnectivityFragment.DEFAULT_VALUE;
                connectivityFragment.dismiss();
                return;
        }
    }
}
