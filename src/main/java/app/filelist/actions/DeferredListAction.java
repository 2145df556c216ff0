/*
 * Wraps a deferred call, as a Kotlin no-argument function, that hands a stored item list to the
 * fragment's selection handler with a boolean fixed by the kind given at construction; invoking it
 * returns Unit.
 */
package app.filelist.actions;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeferredListAction implements Function0 {
    // Selects the flag passed along with the items
    public final int kind;
    public final FileListFragment host;
    public final List items;

    public DeferredListAction(FileListFragment fileListFragment, List list, int i) {
        this.kind = i;
        this.host = fileListFragment;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        FileListFragment fileListFragment = this.host;
        List list = this.items;
        // Kind 0 passes false.
        switch (kind) {
            case 0:
                fileListFragment.handleSelection(list, false);
                return unit;
            // Any kind other than 0 reaches this branch and passes true with the same list.
            default:
                fileListFragment.handleSelection(list, true);
                return unit;
        }
    }
}
