/*
 * One click listener whose behaviour depends on mode. owner, target and payload are cast to
 * different types in each case: mode 0 takes an adapter, an item and a holder; mode 1 takes a
 * record, a fragment and a selection state; any other value takes a callback, a file and a
 * presenter. Passing objects of the wrong types for the mode throws ClassCastException on click.
 */
package app.recycle;

import android.view.View;

import app.dialog2.ActionDialogBuilder;
import app.recyclebin.TrashItemAction;
import app.data.RecordInfo;
import recordlist.RecycleBinFragment;
import pages.RecycleBinSelectionState;
import app.files.FileItem;

import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import kotlin.jvm.functions.Function2;

public final class RecycleClickListener implements View.OnClickListener {
    /** Selects the click handling: 0 = adapter item, 1 = record item, other = file callback */
    public final int mode;
    
    public final Object target;
    public final Object payload;
    public final Object owner;

    public RecycleClickListener(int mode, Object owner, Object target, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                RecycleBinAdapter adapter = (RecycleBinAdapter) owner;
                TrashBinItemState item = (TrashBinItemState) target;
                RecycleViewHolder holder = (RecycleViewHolder) payload;

                // In selection mode a tap flips the item, redraws its checkbox and updates
                // selectedItems.
                if (adapter.selectionMode) {
                    item.selected = !item.selected;

                    holder.binding.checkBox.setSelected(item.selected);

                    if (item.selected) {
                        // The contains check keeps selectedItems free of duplicates.
                        if (!adapter.selectedItems.contains(item)) {
                            adapter.selectedItems.add(item);
                        }
                    } else {
                        adapter.selectedItems.remove(item);
                    }

                    if (adapter.listener != null) {
                        boolean isAnySelected = adapter.selectedItems.size() > 0;
                        // Reports whether any item is selected and whether every item is selected.
                        adapter.listener.updateSelection(isAnySelected, adapter.isAllSelected());
                    }

                } else {
                    // Outside selection mode a tap opens a dialog whose confirm and cancel actions
                    // are TrashItemAction codes 0 and 1 for this item. Nothing happens when
                    // listener is null.
                    if (adapter.listener != null) {
                        ActionDialogBuilder dialog = new ActionDialogBuilder();
                        RecycleBinActivity activty = adapter.listener.activity;

                        dialog.onConfirm = new TrashItemAction(activty, item, 0);
                        dialog.onCancel = new TrashItemAction(activty, item, 1);
                        dialog.item = item;

                        dialog.showDialog(activty.getSupportFragmentManager());
                    }
                }
                break;
            }
            case 1: {
                RecordInfo record = (RecordInfo) owner;
                RecycleBinFragment fragment = (RecycleBinFragment) target;
                RecycleBinSelectionState selection = (RecycleBinSelectionState) payload;

                // Mode 1 toggles on every click and does not check for a selection mode.
                record.enabled = !record.enabled;

                fragment.binding.checkBox.setSelected(record.enabled);

                // Adds the record only if it is not already present, and removes it once it is
                // disabled.
                if (record.enabled && !selection.selectedItems.contains(record)) {
                    selection.selectedItems.add(record);
                } else if (!record.enabled) {
                    selection.selectedItems.remove(record);
                }

                if (selection.onSelectionChanged != null) {
                    // The callback gets the new selection count.
                    selection.onSelectionChanged.invoke(selection.selectedItems.size());
                }
                break;
            }
            default: {
                Function2 callback = (Function2) owner;
                FileItem file = (FileItem) target;
                RecycleBinPresenter presenter = (RecycleBinPresenter) payload;

                // Passes the file and the presenter's current adapter position, read at click time
                // rather than at bind time.
                callback.invoke(file, presenter.getBindingAdapterPosition());
                break;
            }
        }
    }
}
