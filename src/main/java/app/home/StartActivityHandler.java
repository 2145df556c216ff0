/*
 * Callback that takes an Intent and starts it from the activity of its ColoredTextDialog host. The
 * mode 0 and default branches make the same ActivityNav call, so mode does not change the outcome.
 */
package app.home;

import android.content.Intent;

import app.dialogs2.ColoredTextDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import support.ActivityNav;

public final class StartActivityHandler implements Function1 {
    public final ColoredTextDialog host;
    public final int mode;

    public StartActivityHandler(ColoredTextDialog coloredTextDialog, int i2) {
        this.mode = i2;
        this.host = coloredTextDialog;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Intent argument fails this cast with ClassCastException; the host's activity is
        // read when the callback runs, not when it is built.
        Intent intent = (Intent) obj;
        Unit unit = Unit.INSTANCE;
        ColoredTextDialog coloredTextDialog = this.host;
        switch (this.mode) {
            case 0:
                ActivityNav.startActivity(intent, coloredTextDialog.getActivity(), false);
                return unit;
            default:
                ActivityNav.startActivity(intent, coloredTextDialog.getActivity(), false);
                return unit;
        }
    }
}
