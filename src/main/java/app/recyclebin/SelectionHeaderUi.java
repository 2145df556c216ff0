/*
 * Mirrors the selection state in the header: the icon is marked selected when every item is
 * selected, and the card frame drops to half opacity when nothing is selected.
 */
package app.recyclebin;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

public final class SelectionHeaderUi {
    public final RecycleBinActivity activity;

    public SelectionHeaderUi(RecycleBinActivity recycleBinActivity) {
        this.activity = recycleBinActivity;
    }

    /**
     * The adapter calls this through its listener after each selection change.
     */
    public final void updateSelection(boolean anySelected, boolean allSelected) {
        RecycleBinActivity recycleBinActivity = this.activity;
        RecycleBinActivity.bindingOf(recycleBinActivity).detailPanel.micIcon.setSelected(allSelected);
        RecycleBinActivity.bindingOf(recycleBinActivity).cardPair.cardFrame.setAlpha(anySelected ? 1.0f : 0.5f);
    }
}
