/*
 * A single click listener serves several recycle-bin controls, chosen by kind. Kind 0 goes back.
 * Kind 1 either toggles select-all or switches selection mode on. Kind 2 asks for confirmation
 * before deleting the selection. Any other kind restores the selection in the activity's lifecycle
 * scope. The delete and restore paths read selection mode from the view model's selectionFlow and
 * show toast R.string.mj when it is off or when nothing is selected.
 */
package app.recyclebin;

import app.companion.RecycleBinCompanion;
import android.view.View;

import util.flags.ActiveFlag;
import app.recycle.RecycleBinAdapter;
import app.recycle.TrashBinItemState;
import app.util.UiUtils;


import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecycleBinClickListener implements View.OnClickListener {
    public final RecycleBinActivity activity;
    /**
     * Values other than 0, 1 and 2 all fall into the restore branch.
     */
    public final int kind;

    public RecycleBinClickListener(RecycleBinActivity recycleBinActivity, int kind) {
        this.kind = kind;
        this.activity = recycleBinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        boolean z = true;
        RecycleBinActivity recycleBinActivity = this.activity;
        switch (kind) {
            case 0:
                RecycleBinCompanion companion = RecycleBinActivity.Companion;
                recycleBinActivity.onBackPressed();
                return;
            case 1:
                RecycleBinCompanion companion2 = RecycleBinActivity.Companion;
                // A first press only turns selection mode on (the final statement of this case),
                // and the selectionFlow collector then updates the UI; later presses toggle
                // selection of every item.
                if (((Boolean) recycleBinActivity.getViewModel().selectionFlow.getValue()).booleanValue()) {
                    RecycleBinAdapter adapter = recycleBinActivity.adapter;
                    // Worked example: with 3 items and 2 selected, isAllSelected is false, so
                    // selectAll is true and all 3 become selected; pressing again clears all 3.
                    boolean selectAll = !adapter.isAllSelected();
                    Iterator it = adapter.items.iterator();
                    ArrayList arrayList = adapter.selectedItems;
                    while (it.hasNext()) {
                        TrashBinItemState item = (TrashBinItemState) it.next();
                        item.selected = selectAll;
                        if (selectAll) {
                            // The contains check keeps selectedItems free of duplicates when some
                            // items were already selected.
                            if (!arrayList.contains(item)) {
                                arrayList.add(item);
                            }
                        } else {
                            arrayList.remove(item);
                        }
                    }
                    // Passing an ActiveFlag payload lets RecyclerView rows apply a partial update
                    // instead of a full rebind.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), kotlin.collections.CollectionsKt.listOf(new ActiveFlag[]{new ActiveFlag(selectAll)}));
                    SelectionHeaderUi listener = adapter.listener;
                    if (listener != null) {
                        // anySelected is true when at least one item is selected, which after
                        // select-all holds unless the list is empty.
                        listener.updateSelection(arrayList.size() <= 0 ? false : z, adapter.isAllSelected());
                        return;
                    }
                    return;
                }
                recycleBinActivity.getViewModel().selectionFlow.setValue(Boolean.TRUE);
                return;
            case 2:
                RecycleBinCompanion companion3 = RecycleBinActivity.Companion;
                if (!((Boolean) recycleBinActivity.getViewModel().selectionFlow.getValue()).booleanValue()) {
                    UiUtils.showToast(R.string.mj);
                    return;
                }
                RecycleBinAdapter deleteAdapter = recycleBinActivity.adapter;
                if (deleteAdapter.selectedItems.isEmpty()) {
                    UiUtils.showToast(R.string.mj);
                    return;
                } else {
                    // Hands over the adapter's live selectedItems list itself, with the bulk flag
                    // true.
                    recycleBinActivity.showDeleteDialog(deleteAdapter.selectedItems, true);
                    return;
                }
            default:
                RecycleBinCompanion companion4 = RecycleBinActivity.Companion;
                if (!((Boolean) recycleBinActivity.getViewModel().selectionFlow.getValue()).booleanValue()) {
                    UiUtils.showToast(R.string.mj);
                    return;
                }
                RecycleBinAdapter restoreAdapter = recycleBinActivity.adapter;
                if (restoreAdapter.selectedItems.isEmpty()) {
                    UiUtils.showToast(R.string.mj);
                    return;
                } else {
                    ArrayList selected = restoreAdapter.selectedItems;
                    // The restore runs in lifecycleScope, so it is cancelled if the activity's
                    // lifecycle is destroyed before it ends; true marks the bulk path, while
                    // single-item restores pass false.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(recycleBinActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreTrashFilesLauncher(recycleBinActivity, selected, true, null));
                    return;
                }
        }
    }
}
