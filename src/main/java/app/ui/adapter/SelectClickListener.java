/*
 * Flips the tapped view's selected flag. When the target's kind is 0, it also reloads the owning
 * BaseListFragment's data and launches a SyncDataCoroutine in the view model's scope with the
 * row's record and the new selected value. For any other kind only the view's state changes.
 */
package app.ui.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.flow2.BaseListFragment;
import app.flow2.ToggleSelectionListener;
import app.data.RecordInfo;
import app.home.SyncDataCoroutine;



/**
 * Per-row select-toggle click handler. Toggles the view's selected state,
 * resolves the row index, then forwards to the {@code ActionTarget} subclass.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final PageViewHolder holder;
    public final ToggleListener target;
    public final List items;
    public final RecordInfo page;

    public SelectClickListener(ToggleListener target, PageViewHolder holder, ArrayList items, RecordInfo page) {
        this.target = target;
        this.holder = holder;
        this.items = items;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Flipped first, so the value read below is the state after the tap.
        view.setSelected(!view.isSelected());
        int adapterPosition = this.holder.getAdapterPosition();
        int indexOf = -1;
        List list = this.items;
        if (list != null) {
            indexOf = list.indexOf(this.page);
        }
        boolean selected = view.isSelected();
        ToggleListener actionTarget = this.target;
        // Only kind 0 has a case; other kinds leave nothing but the flipped view state.
        switch (((ToggleSelectionListener) actionTarget).kind) {
            case 0:
                BaseListFragment baseListFragment = (BaseListFragment) ((ToggleSelectionListener) actionTarget).owner;
                // refreshData runs before the row is looked up, so the lookup by adapter position
                // uses the list as it stands after that call.
                baseListFragment.refreshData();
                RecordInfo storedList = (RecordInfo) baseListFragment.getItemsAt(baseListFragment.filterState.fileType).get(adapterPosition);
                // The job is launched in the view model's scope with the record, the selected
                // value and a fixed true.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(baseListFragment.getViewModel()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SyncDataCoroutine(storedList, selected, true, null));
                return;
        }
    }
}
