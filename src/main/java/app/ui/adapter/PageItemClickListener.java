/*
 * Turns a tap on a file row into one of two outcomes, chosen first by the position field and then
 * by the listener's kind. Kind 0 casts the listener's owner to a BaseListFragment and reads the
 * row from its filtered list by adapter position. Any other kind casts it to a FileListFragment
 * and reads the row by the page's index in the captured item list. The FileListAdapter held in
 * state is shared by every row's listener, so its filterActive flag and its lastUpdate time apply
 * to all rows, and a tap handled here throttles taps on other rows too.
 */
package app.ui.adapter;

import android.view.View;

import app.flow2.DeferredAction;
import kotlin.Unit;

import app.flow2.ActionLambda;
import app.flow2.BaseListFragment;
import app.flow2.RecycleBinAction;
import app.flow2.ToggleSelectionListener;
import common.StringDecoder;
import app.data.RecordInfo;
import app.filelist.actions.FileActionFunction;
import app.filelist.actions.FileListFragment;
import app.filelist.actions.FileListViewModel;
import app.home.HomeViewModel;
import app.ui.item.ItemRow;

import support.ActivityNav;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Click handler for a file row. In selection mode a tap toggles the row.
 * Otherwise variant 0 opens the row's menu and the other variant opens the
 * file, ignoring taps that come within the adapter's interval of the last one.
 */
public final class PageItemClickListener implements View.OnClickListener {
    /**
     * Holder of the row; its adapter position is read at click time rather than stored, so it
     * reflects moves made after binding.
     */
    public final PageViewHolder holder;
    public final ToggleListener listener;
    /**
     * List the page is searched in; when it is null the page's index stays -1.
     */
    public final List items;
    public final FileListAdapter state;
    /**
     * The row's record, found in items with indexOf, so the match depends on RecordInfo.equals.
     */
    public final RecordInfo page;
    /**
     * Chooses the variant: 0 opens the menu sheet and any other value opens the file; it is not
     * the row's adapter position.
     */
    public final int position;

    public PageItemClickListener(FileListAdapter state, ToggleListener listener, PageViewHolder holder, ArrayList items, RecordInfo page, int position) {
        this.state = state;
        this.listener = listener;
        this.holder = holder;
        this.items = items;
        this.page = page;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                // While selection mode is on, this variant only forwards the current adapter
                // position to the toggle callback and returns.
                if (this.state.filterActive) {
                    ((ToggleSelectionListener) this.listener).onItemToggled(this.holder.getAdapterPosition());
                    return;
                }
                int adapterPosition = this.holder.getAdapterPosition();
                // Stays -1 when items is null or does not contain the page; the non-zero kind uses
                // that to do nothing.
                int indexOf = -1;
                List list = this.items;
                if (list != null) {
                    indexOf = list.indexOf(this.page);
                }
                ToggleListener actionTarget = this.listener;
                // The listener must be a ToggleSelectionListener, and kind decides which fragment
                // type owner is cast to, so a kind that does not match its owner throws
                // ClassCastException.
                int i = ((ToggleSelectionListener) actionTarget).kind;
                Object owner = ((ToggleSelectionListener) actionTarget).owner;
                switch (i) {
                    case 0:
                        BaseListFragment baseListFragment = (BaseListFragment) owner;
                        // Reads the row from the fragment's list for its current file-type filter,
                        // indexed by adapter position, so that list has to line up with what the
                        // adapter shows.
                        RecordInfo fileInfo1 = ((RecordInfo) baseListFragment.getItemsAt(baseListFragment.filterState.fileType).get(adapterPosition));
                        boolean showRemoveBookmark = baseListFragment.filterState.showRemoveBookmark;
                        boolean showRemoveRecent = baseListFragment.filterState.showRemoveRecent;
                        String header = baseListFragment.getToolbarTitle();
                        // The sheet gets the fragment's remove-bookmark and remove-recent flags, a
                        // fixed true, the toolbar title as header, a RecycleBinAction and a
                        // DeferredAction of type 0 bound to this file.
                        ItemRow menuBottomSheetDialog = new ItemRow(fileInfo1, showRemoveBookmark, true, showRemoveRecent, header,
                                new RecycleBinAction(baseListFragment, 1), new DeferredAction(0, baseListFragment, fileInfo1));
                        // The three action slots get the same lambda class with indexes 0, 1 and
                        // 2, each bound to the fragment, the file and this sheet, and all are set
                        // before showDialog.
                        menuBottomSheetDialog.primaryAction = new ActionLambda(baseListFragment, fileInfo1, menuBottomSheetDialog, 0);
                        menuBottomSheetDialog.secondaryAction = new ActionLambda(baseListFragment, fileInfo1, menuBottomSheetDialog, 1);
                        menuBottomSheetDialog.tertiaryAction = new ActionLambda(baseListFragment, fileInfo1, menuBottomSheetDialog, 2);
                        menuBottomSheetDialog.showDialog(baseListFragment.getParentFragmentManager());
                        return;
                    default:
                        // Without the page's index there is no record to build a menu for, so the
                        // tap is dropped.
                        if (indexOf == -1) {
                            return;
                        }
                        FileListFragment fileListFragment = (FileListFragment) owner;
                        // Here the record comes from the fragment's own list adapter at the page's
                        // index, not from the adapter position that kind 0 uses.
                        RecordInfo fileInfo2 = (RecordInfo) FileListFragment.getListAdapter(fileListFragment).items.get(indexOf);
                        String str = ((FileListViewModel) fileListFragment.viewModelLazy.getValue()).query;
                        // Both remove flags are false, the header is the view model's current
                        // query, the slot that kind 0 fills with a RecycleBinAction gets a lambda
                        // that only returns Unit, and the deferred action has type 1.
                        ItemRow menuBottomSheetDialog2 = new ItemRow(fileInfo2, false, true, false, str, () -> Unit.INSTANCE,
                                new DeferredAction(1, fileListFragment, fileInfo2));
                        // Filled in the same order as for kind 0, but with FileActionFunction at
                        // indexes 0 to 2.
                        menuBottomSheetDialog2.primaryAction = new FileActionFunction(fileListFragment, fileInfo2, menuBottomSheetDialog2, 0);
                        menuBottomSheetDialog2.secondaryAction = new FileActionFunction(fileListFragment, fileInfo2, menuBottomSheetDialog2, 1);
                        menuBottomSheetDialog2.tertiaryAction = new FileActionFunction(fileListFragment, fileInfo2, menuBottomSheetDialog2, 2);
                        menuBottomSheetDialog2.showDialog(fileListFragment.getParentFragmentManager());
                        return;
                }
            default:
                // Same selection-mode check as in variant 0: toggle the row and stop.
                if (this.state.filterActive) {
                    ((ToggleSelectionListener) this.listener).onItemToggled(this.holder.getAdapterPosition());
                    return;
                }
                // Current wall-clock time in milliseconds, whatever the name says; it is compared
                // with the adapter's lastUpdate and then stored there.
                long lastAnimatedPosition = System.currentTimeMillis();
                // Debounce: the tap proceeds only if more than animationDuration ms have passed
                // since the last handled tap. With an interval of 500 and lastUpdate at 1000, a
                // tap at 1400 (gap 400) or at exactly 1500 (gap 500, not greater) is ignored,
                // while a tap at 1600 is handled and sets lastUpdate to 1600.
                if (lastAnimatedPosition - this.state.lastUpdate > this.state.animationDuration) {
                    int adapterPosition2 = this.holder.getAdapterPosition();
                    int indexOf2 = -1;
                    List list2 = this.items;
                    if (list2 != null) {
                        indexOf2 = list2.indexOf(this.page);
                    }
                    ToggleListener actionTarget2 = this.listener;
                    int i2 = ((ToggleSelectionListener) actionTarget2).kind;
                    Object owner2 = ((ToggleSelectionListener) actionTarget2).owner;
                    switch (i2) {
                        case 0:
                            BaseListFragment baseListFragment = (BaseListFragment) owner2;
                            RecordInfo storedPage = (RecordInfo) baseListFragment.getItemsAt(baseListFragment.filterState.fileType).get(adapterPosition2);
                            // When computeHash returns 1, the fragment refreshes its UI before the
                            // file is opened.
                            if (storedPage.computeHash() == 1) {
                                baseListFragment.updateUi();
                            }
                            String string = StringDecoder.decode("");
                            String string2 = StringDecoder.decode("");
                            baseListFragment.getViewModel();
                            String htmlSafe = baseListFragment.getToolbarTitle();
                            // Opens the file through the intent HomeViewModel builds from the
                            // record and the toolbar title.
                            ActivityNav.start(HomeViewModel.getInstance().createOpenIntent(storedPage, htmlSafe), baseListFragment.getActivity(), false);
                            break;
                        default:
                            // A missing index skips the open but still reaches the lastUpdate
                            // write below, so it still starts a new debounce window.
                            if (indexOf2 == -1) {
                                break;
                            }
                            FileListFragment fileListFragment2 = (FileListFragment) owner2;
                            RecordInfo storedList2 = (RecordInfo) FileListFragment.getListAdapter(fileListFragment2).items.get(indexOf2);
                            String string3 = StringDecoder.decode("");
                            String string4 = StringDecoder.decode("");
                            String subtitle = storedList2.subtitle;
                            // This path passes the view model's search query where kind 0 passes
                            // the toolbar title.
                            ActivityNav.start(HomeViewModel.getInstance().createOpenIntent(storedList2, ((FileListViewModel) fileListFragment2.viewModelLazy.getValue()).query), fileListFragment2.getActivity(), false);
                            break;
                    }
                    // Stored after either kind is handled, so the next tap on any row sharing this
                    // adapter is measured from here.
                    this.state.lastUpdate = lastAnimatedPosition;
                    return;
                }
                // Taps inside the interval return without touching lastUpdate, so a burst of taps
                // does not stretch the window.
                return;
        }
    }
}
