/*
 * Collects two of the recycle bin activity's flows, chosen by kind. Kind 0 receives selection-mode
 * booleans. It syncs the back-press callback, the icon image, the adapter's selection mode, the
 * header, and the visibility of the card and title. Any other kind receives the list of
 * TrashBinFile in the bin. It rebuilds the adapter's items, clears the selection, toggles the
 * empty-state views and hides progress. All branches write to the same adapter and binding that
 * RecycleBinClickListener and SelectionHeaderUi use.
 */
package app.recyclebin;

import bindings.RecycleBinBinding;
import util.flags.ActiveFlag;
import app.recycle.RecycleBinAdapter;
import app.recycle.TrashBinItemState;
import app.util.UiUtils;

import com.amaze.trashbin.TrashBinFile;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import androidx.activity.OnBackPressedCallback;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class RecycleBinFlowCollector implements FlowCollector {
    public final RecycleBinActivity activity;
    /**
     * Kind 0 expects a Boolean value and other kinds a List of TrashBinFile; a mismatched value
     * fails its cast.
     */
    public final int kind;

    public RecycleBinFlowCollector(RecycleBinActivity recycleBinActivity, int kind) {
        this.kind = kind;
        this.activity = recycleBinActivity;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        boolean z = false;
        RecycleBinActivity recycleBinActivity = this.activity;
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                OnBackPressedCallback callback = recycleBinActivity.backPressedCallback;
                // The back-press callback is enabled only while selection mode is on.
                callback.setEnabled(booleanValue);
                ((RecycleBinBinding) recycleBinActivity.getBinding()).detailPanel.micIcon.setImageResource(booleanValue ? R.drawable.mu : R.drawable.lk);
                RecycleBinAdapter adapter = recycleBinActivity.adapter;
                adapter.selectionMode = booleanValue;
                ArrayList arrayList = adapter.selectedItems;
                // Leaving selection mode clears every item's flag and the selected list, so
                // entering it again starts with nothing selected.
                if (!booleanValue) {
                    for (TrashBinItemState item : (List<TrashBinItemState>) adapter.items) {
                        item.selected = false;
                    }
                    arrayList.clear();
                }
                // The payload is always ActiveFlag(false) here, whether selection mode is turning
                // on or off.
                ActiveFlag[] payloads = {new ActiveFlag(false)};
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), kotlin.collections.CollectionsKt.listOf(payloads));
                SelectionHeaderUi listener = adapter.listener;
                if (listener != null) {
                    // z stays false unless the selection is non-empty, so after leaving selection
                    // mode the header always shows nothing selected.
                    if (arrayList.size() > 0) {
                        z = true;
                    }
                    listener.updateSelection(z, adapter.isAllSelected());
                }
                ((RecycleBinBinding) recycleBinActivity.getBinding()).cardPair.cardView.setVisibility(UiUtils.visibilityOf(booleanValue));
                RecycleBinBinding binding = (RecycleBinBinding) recycleBinActivity.getBinding();
                int visibility = UiUtils.visibilityOf(!booleanValue);
                binding.titleText.setVisibility(visibility);
                break;
            default:
                List list = (List) obj;
                RecycleBinAdapter listAdapter = recycleBinActivity.adapter;
                recycleBinActivity.getViewModel();
                // Each file gets a fresh TrashBinItemState, so selection flags from the previous
                // list are not carried over.
                ArrayList arrayList2 = new ArrayList();
                for (TrashBinFile file : (List<TrashBinFile>) list) {
                    arrayList2.add(new TrashBinItemState(file));
                }
                ArrayList arrayList3 = listAdapter.items;
                arrayList3.clear();
                arrayList3.addAll(arrayList2);
                ArrayList arrayList4 = listAdapter.selectedItems;
                // Cleared because the old item objects are no longer in items after the
                // replacement.
                arrayList4.clear();
                SelectionHeaderUi listener2 = listAdapter.listener;
                if (listener2 != null) {
                    if (arrayList4.size() > 0) {
                        z = true;
                    }
                    listener2.updateSelection(z, listAdapter.isAllSelected());
                }
                // A full refresh is needed because the whole list was replaced rather than changed
                // in place.
                listAdapter.notifyDataSetChanged();
                RecycleBinAdapter currentAdapter = recycleBinActivity.adapter;
                // The search bar root shows only for an empty bin and the mic icon only for a
                // non-empty one; 8 is View.GONE.
                boolean hasItems = !currentAdapter.items.isEmpty();
                ((RecycleBinBinding) recycleBinActivity.getBinding()).listPanel.searchBar.getRoot().setVisibility(UiUtils.visibilityOf(!hasItems));
                ((RecycleBinBinding) recycleBinActivity.getBinding()).detailPanel.micIcon.setVisibility(UiUtils.visibilityOf(hasItems));
                ((RecycleBinBinding) recycleBinActivity.getBinding()).listPanel.progress.setVisibility(8);
                // An empty bin forces selection mode off, which the kind 0 collector then applies
                // to the UI.
                if (currentAdapter.items.isEmpty()) {
                    recycleBinActivity.getViewModel().selectionFlow.setValue(Boolean.FALSE);
                    break;
                }
                break;
        }
        return unit;
    }
}
