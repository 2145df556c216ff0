package app.recyclebin;

import app.databinding.RecycleBinBinding;
import app.payloads.SelectionPayload;
import app.trashlist.TrashAdapter;
import app.trashlist.TrashItem;
import app.util.UiUtils;

import com.amaze.trashbin.TrashBinFile;
import com.facebook.internal.j0_2;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;

import d.r_2;

import gh.y_2;

import java.util.ArrayList;
import java.util.List;

public final class RecycleBinFlowCollector implements fi.c_2 {
    public final RecycleBinActivity activity;
    public final int kind;

    public RecycleBinFlowCollector(RecycleBinActivity recycleBinActivity, int kind) {
        this.kind = kind;
        this.activity = recycleBinActivity;
    }

    @Override // fi.c_2
    public final Object a(Object obj, kh.e_2 continuation) {
        y_2 unit = y_2.a;
        int kind = this.kind;
        boolean z = false;
        RecycleBinActivity recycleBinActivity = this.activity;
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                r_2 callback = recycleBinActivity.backPressedCallback;
                callback.a = booleanValue;
                sh.a_2 onEnabledChanged = callback.c;
                if (onEnabledChanged != null) {
                    onEnabledChanged.invoke();
                }
                ((RecycleBinBinding) recycleBinActivity.getBinding()).toolbar.actionIcon.setImageResource(booleanValue ? R.drawable.mu : R.drawable.lk);
                TrashAdapter adapter = recycleBinActivity.adapter;
                adapter.selectionMode = booleanValue;
                ArrayList arrayList = adapter.selectedItems;
                if (!booleanValue) {
                    for (TrashItem item : (List<TrashItem>) adapter.items) {
                        item.selected = false;
                    }
                    arrayList.clear();
                }
                SelectionPayload[] payloads = {new SelectionPayload(false)};
                adapter.c(0, adapter.a(), j0_2.n0(payloads));
                SelectionHeaderUi listener = adapter.listener;
                if (listener != null) {
                    if (arrayList.size() > 0) {
                        z = true;
                    }
                    listener.updateSelection(z, adapter.isAllSelected());
                }
                ((RecycleBinBinding) recycleBinActivity.getBinding()).bottomBar.container.setVisibility(UiUtils.visibilityOf(booleanValue));
                RecycleBinBinding binding = (RecycleBinBinding) recycleBinActivity.getBinding();
                int visibility = UiUtils.visibilityOf(!booleanValue);
                binding.defaultBar.setVisibility(visibility);
                break;
            default:
                List list = (List) obj;
                TrashAdapter listAdapter = recycleBinActivity.adapter;
                recycleBinActivity.getViewModel();
                ArrayList arrayList2 = new ArrayList();
                for (TrashBinFile file : (List<TrashBinFile>) list) {
                    arrayList2.add(new TrashItem(file));
                }
                ArrayList arrayList3 = listAdapter.items;
                arrayList3.clear();
                arrayList3.addAll(arrayList2);
                ArrayList arrayList4 = listAdapter.selectedItems;
                arrayList4.clear();
                SelectionHeaderUi listener2 = listAdapter.listener;
                if (listener2 != null) {
                    if (arrayList4.size() > 0) {
                        z = true;
                    }
                    listener2.updateSelection(z, listAdapter.isAllSelected());
                }
                listAdapter.a.b();
                TrashAdapter currentAdapter = recycleBinActivity.adapter;
                boolean hasItems = !currentAdapter.items.isEmpty();
                ((RecycleBinBinding) recycleBinActivity.getBinding()).content.emptyState.layout.setVisibility(UiUtils.visibilityOf(!hasItems));
                ((RecycleBinBinding) recycleBinActivity.getBinding()).toolbar.actionIcon.setVisibility(UiUtils.visibilityOf(hasItems));
                ((RecycleBinBinding) recycleBinActivity.getBinding()).content.loadingView.setVisibility(8);
                if (currentAdapter.items.isEmpty()) {
                    recycleBinActivity.getViewModel().selectionFlow.h(Boolean.FALSE);
                    break;
                }
                break;
        }
        return unit;
    }
}
