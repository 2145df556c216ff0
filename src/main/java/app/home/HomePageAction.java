/*
 * Wraps one of two home-screen actions as a Function0 chosen by an integer kind. Kind 0 finishes
 * the activity and those below it in the task with the same affinity, and any other value shows a
 * ColoredTextDialog; HomeStartupCoroutine passes kind 1.
 */
package app.home;

import com.pelvivik.scanner.ui.home.HomePageActivity;

import app.dialogs2.ColoredTextDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class HomePageAction implements Function0 {
    public final int kind;
    public final HomePageActivity activity;

    public HomePageAction(HomePageActivity homePageActivity, int i) {
        this.kind = i;
        this.activity = homePageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomePageActivity homePageActivity = this.activity;
        switch (this.kind) {
            case 0:
                homePageActivity.finishAffinity();
                return unit;
            default:
                ColoredTextDialog coloredTextDialog = new ColoredTextDialog();
                // The dismiss handler is attached before showDialog, so it is in place whenever
                // the dialog is dismissed.
                coloredTextDialog.onDismiss = new StartActivityHandler(coloredTextDialog, 0);
                coloredTextDialog.showDialog(homePageActivity.getSupportFragmentManager());
                return unit;
        }
    }
}
