/*
 * Kotlin no-argument callback that passes a fixed list to BaseListFragment.processItems, with k
 * choosing the boolean flag.
 */
package app.flow2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListSelectionAction implements Function0 {
    public final int k;
    public final BaseListFragment fragment;
    public final List items;

    /**
     * The list reference is kept, not copied, so changes the caller makes before invoke runs are
     * seen by processItems.
     */
    public ListSelectionAction(BaseListFragment fragment, ArrayList items, int k) {

        this.k = k;
        this.fragment = fragment;
        this.items = items;

    }

    @Override
    public Object invoke() {
        Unit u = Unit.INSTANCE;
        // k 0 passes false and every other value passes true, so k 1 and k 5 both call
        // processItems(items, true).
        switch (k) {
            case 0: {
                int i = BaseListFragment.DEFAULT_POSITION;
                this.fragment.processItems(items, false);
                return u;
            }
            default: {
                int i = BaseListFragment.DEFAULT_POSITION;
                this.fragment.processItems(items, true);
                return u;
            }
        }
    }
}
