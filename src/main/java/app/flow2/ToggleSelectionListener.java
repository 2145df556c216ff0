/*
 * Flips the enabled flag of the record at a position in the fragment's current list, then asks the
 * view model to refresh. Only kind 0 does anything; every other kind ignores the toggle.
 */
package app.flow2;

import app.base2.BaseFragment;
import app.data.RecordInfo;
import app.ui.adapter.ToggleListener;

public final class ToggleSelectionListener implements ToggleListener {
    public final int kind;
    public final BaseFragment owner;

    public ToggleSelectionListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemToggled(int position) {
        switch (this.kind) {
            case 0:
                BaseListFragment fragment = (BaseListFragment) this.owner;
                // position indexes the list for the current filterState.fileType, so it must match
                // the list that the adapter is showing.
                RecordInfo file = (RecordInfo) fragment.getItemsAt(fragment.filterState.fileType).get(position);
                // XOR with true inverts the flag, so a second toggle restores the original value.
                file.enabled ^= true;
                fragment.getViewModel().refresh();
                break;
            default:
                break;
        }
    }
}
