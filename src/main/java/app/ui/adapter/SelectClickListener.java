package app.ui.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.flow2.BaseListFragment;
import app.flow2.ToggleSelectionListener;
import app.data.RecordInfo;
import app.home.SyncDataCoroutine;

import ci.x_2;

import com.bumptech.glide.e_2;

/**
 * Per-row select-toggle click handler. Toggles the view's selected state,
 * resolves the row index, then forwards to the {@code ActionTarget} subclass.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final PageViewHolder holder;
    public final ActionTarget target;
    public final List items;
    public final RecordInfo page;

    public SelectClickListener(ActionTarget target, PageViewHolder holder, ArrayList items, RecordInfo page) {
        this.target = target;
        this.holder = holder;
        this.items = items;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        view.setSelected(!view.isSelected());
        int adapterPosition = this.holder.c();
        int indexOf = -1;
        List list = this.items;
        if (list != null) {
            indexOf = list.indexOf(this.page);
        }
        boolean selected = view.isSelected();
        ActionTarget actionTarget = this.target;
        switch (((ToggleSelectionListener) actionTarget).kind) {
            case 0:
                BaseListFragment baseListFragment = (BaseListFragment) ((ToggleSelectionListener) actionTarget).owner;
                baseListFragment.refreshData();
                RecordInfo storedList = (RecordInfo) baseListFragment.getItemsAt(baseListFragment.filterState.fileType).get(adapterPosition);
                x_2.g0(e_2.n(baseListFragment.getViewModel()), null,
                        new SyncDataCoroutine(storedList, selected, true, null), 3);
                return;
        }
    }
}
