/*
 * Handles clicks on the multi-select page, where action picks the button: 0 goes back and any
 * other value finishes the selection. In selection mode the adapter's chosen items go back to the
 * caller as the activity result, and the page closes. Otherwise an event is reported and an intent
 * for SolbeDorPageActivity, carrying the chosen items under selectedDataKey, is handed to
 * ActivityNav. The adapter is then reset: every record is disabled, the choice is cleared and all
 * rows are redrawn.
 */
package app.multiselect;

import android.content.Intent;
import android.view.View;

import com.pelvivik.scanner.ui.merge.preview.SolbeDorPageActivity;
import com.pelvivik.scanner.ui.select.multiselect.MultiSelectPageActivity;

import app.data.RecordInfo;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;

import pages.RecycleBinSelectionState;

import kotlin.jvm.functions.Function1;

import strings.StringDecoder;

import support.ActivityNav;

public final class SelectionClickListener implements View.OnClickListener {

    public final int action;
    public final MultiSelectPageActivity activity;

    public SelectionClickListener(MultiSelectPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int defaultPosition = MultiSelectPageActivity.defaultPosition;
                this.activity.onBackPressed();
                return;
            default:
                defaultPosition = MultiSelectPageActivity.defaultPosition;
                boolean isSelectionMode = this.activity.getViewModel().selectionMode;
                RecycleBinSelectionState adapter = this.activity.adapter;
                if (isSelectionMode) {
                     this.activity.getViewModel();
                     ArrayList selectedItems = adapter.selectedItems;
                     Intent intent = new Intent();
                     ActivityNav.a(intent, new Pair(
                                             SelectionViewModel.selectedDataKey,
                                             selectedItems));
                     // -1 is Activity.RESULT_OK, so the caller reads the items from this intent.
                     this.activity.setResult(-1, intent);
                     this.activity.finish();
                } else {
                     SelectionViewModel.reportEvent(
                                     this.activity.getViewModel(),
                                     StringDecoder.decode(""));
                     this.activity.getViewModel();
                     ArrayList selectedItems = adapter.selectedItems;
                     Intent intent = ActivityNav.j(SolbeDorPageActivity.class);
                     ActivityNav.a(intent, new Pair(
                                     SelectionViewModel.selectedDataKey,
                                     selectedItems));
                     ActivityNav.B(intent, this.activity, false);
                     Iterator entries = adapter.items.iterator();
                     while (entries.hasNext()) {
                         ((RecordInfo) entries.next()).enabled = false;
                     }
                     // This is the same adapter list that was put in the intent above; it is
                     // cleared only after the intent was passed on.
                     ArrayList selectedItems1 = adapter.selectedItems;
                     selectedItems1.clear();
                     int count = adapter.getItemCount();
                     // Refreshes every row so each one is rebound after its record was disabled.
                     adapter.notifyItemRangeChanged(0, count, null);
                     Function1 selectCount = adapter.onSelectionChanged;
                     if (selectCount != null) {
                         // The list was just cleared, so the listener is told the count is 0; the
                         // call is skipped when no listener is set.
                         selectCount.invoke(selectedItems1.size());
                     }
                }
                return;
        }
    }
}
