/*
 * Closes a record's sheet from a callback. Branches 0 to 3 only dismiss it, while any other branch
 * first runs the sheet's handler and then dismisses.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.item.ItemRow;

/**
 * Dismisses the sheet; the last branch runs the sheet's handler first.
 */
public final class DismissLambda implements Function0 {

    public final int branch;

    public final ItemRow sheet;

    public DismissLambda(ItemRow sheet, int branch) {
        this.branch = branch;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        ItemRow sheet = this.sheet;
        switch (branch) {
            case 0: {
                sheet.dismiss();
                break;
            }
            case 1: {
                sheet.dismiss();
                break;
            }
            case 2: {
                sheet.dismiss();
                break;
            }
            case 3: {
                sheet.dismiss();
                break;
            }
            default: {
                // The handler is invoked before dismiss. Swapping the two lines would run it only
                // after the sheet is closed.
                sheet.handler.invoke();
                sheet.dismiss();
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
