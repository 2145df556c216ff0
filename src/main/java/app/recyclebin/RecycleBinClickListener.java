package app.recyclebin;

import android.view.View;

import app.companion.RecycleBinCompanion;
import app.payloads.SelectionPayload;
import app.trashlist.TrashAdapter;
import app.trashlist.TrashItem;
import app.util.UiUtils;

import ci.x_2;

import com.facebook.internal.j0_2;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecycleBinClickListener implements View.OnClickListener {
    public final RecycleBinActivity activity;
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
                if (((Boolean) recycleBinActivity.getViewModel().selectionFlow.g()).booleanValue()) {
                    TrashAdapter adapter = recycleBinActivity.adapter;
                    boolean selectAll = !adapter.isAllSelected();
                    Iterator it = adapter.items.iterator();
                    ArrayList arrayList = adapter.selectedItems;
                    while (it.hasNext()) {
                        TrashItem item = (TrashItem) it.next();
                        item.selected = selectAll;
                        if (selectAll) {
                            if (!arrayList.contains(item)) {
                                arrayList.add(item);
                            }
                        } else {
                            arrayList.remove(item);
                        }
                    }
                    adapter.c(0, adapter.a(), j0_2.n0(new SelectionPayload[]{new SelectionPayload(selectAll)}));
                    SelectionHeaderUi listener = adapter.listener;
                    if (listener != null) {
                        listener.updateSelection(arrayList.size() <= 0 ? false : z, adapter.isAllSelected());
                        return;
                    }
                    return;
                }
                recycleBinActivity.getViewModel().selectionFlow.h(Boolean.TRUE);
                return;
            case 2:
                RecycleBinCompanion companion3 = RecycleBinActivity.Companion;
                if (!((Boolean) recycleBinActivity.getViewModel().selectionFlow.g()).booleanValue()) {
                    UiUtils.showToast(R.string.mj);
                    return;
                }
                TrashAdapter deleteAdapter = recycleBinActivity.adapter;
                if (deleteAdapter.selectedItems.isEmpty()) {
                    UiUtils.showToast(R.string.mj);
                    return;
                } else {
                    recycleBinActivity.showDeleteDialog(deleteAdapter.selectedItems, true);
                    return;
                }
            default:
                RecycleBinCompanion companion4 = RecycleBinActivity.Companion;
                if (!((Boolean) recycleBinActivity.getViewModel().selectionFlow.g()).booleanValue()) {
                    UiUtils.showToast(R.string.mj);
                    return;
                }
                TrashAdapter restoreAdapter = recycleBinActivity.adapter;
                if (restoreAdapter.selectedItems.isEmpty()) {
                    UiUtils.showToast(R.string.mj);
                    return;
                } else {
                    ArrayList selected = restoreAdapter.selectedItems;
                    x_2.g0(com.bumptech.glide.c_2.G(recycleBinActivity), null, new RestoreTrashFilesLauncher(recycleBinActivity, selected, true, null), 3);
                    return;
                }
        }
    }
}
