/*
 * One click listener shared by several views; kind selects the branch and fixes the types o1 and
 * o2 must hold, and a mismatch throws ClassCastException. The branches toggle select-all or open a
 * FileListFragment from the viewer, or forward a layout style. Others move the selected row in the
 * locale and choice adapters, remove a record from an ItemRemover, or forward a tapped record to a
 * MultiTypeAdapter listener. Each branch returns right after its work, so no kind falls through.
 */
package app.flow2;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.choice.ChoiceAdapter;
import app.choice.ChoiceViewHolder;
import app.core.StringDecoder;
import app.data.RecordInfo;
import app.filelist.actions.FileListFragment;
import app.gallery.list.MultiTypeAdapter;
import app.gallery.list.SimpleItemHolder;
import app.layout.LayoutKey;
import language.LocaleListAdapter;
import app.records.FileListHolder;
import app.records.ItemRemover;
import app.ui.binding.PagerBinding;

import com.pelvivik.scanner.R;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.recycler.ItemViewHolder;

public final class ViewClickListener implements OnClickListener {
    public final int kind;
    public final Object o1, o2;

    public ViewClickListener(int kind, Object o1, Object o2) {

        this.kind = kind;
        this.o1 = o1;
        this.o2 = o2;

    }

    @Override
    public void onClick(View view) {
        int k = this.kind;
        Object other = this.o2;
        Object obj = this.o1;
        switch (k) {
            case 0: {
                BaseViewerFragment viewerFragment = (BaseViewerFragment) obj;
                View button = (AppCompatImageView) other;
                int i = BaseViewerFragment.DEFAULT_MODE;
                // In selection mode the button acts as a select-all toggle. An unselected button
                // becomes selected, and setAllSelected(true) goes to the page the pager currently
                // shows. With no adapter or no page, only the button state changes.
                if (viewerFragment.getSelectionMode().getValue()) {
                    button.setSelected(!button.isSelected());
                    boolean selected = button.isSelected();
                    TabPagerAdapter pagerAdapter = viewerFragment.pagerAdapter;
                    if (pagerAdapter != null) {
                        BaseListFragment page = pagerAdapter.getFragmentAt(((PagerBinding) viewerFragment.getBinding()).pager.getCurrentItem());
                        if (page != null) {
                            page.setAllSelected(selected);
                        }
                    }
                } else {
                    FragmentManager fm = viewerFragment.getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                    // The viewer's class name goes into the new fragment's arguments under a
                    // decoded key. The viewer is hidden, not removed, while the list fragment is
                    // added to R.id.container.
                    String name = viewerFragment.getClass().getName();
                    Fragment listFragment = new FileListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), name);
                    listFragment.setArguments(bundle);
                    transaction.add(R.id.container, listFragment);
                    transaction.hide(viewerFragment);
                    transaction.commit();
                    viewerFragment.onPageClick();
                }

                return;
            }
            case 1: {
                Function1 callback = (Function1) obj;
                LayoutKey layoutKey = (LayoutKey) other;
                int viewType = SimpleItemHolder.VIEW_TYPE_SIMPLE;
                // A null callback makes the click a no-op.
                if (callback != null)
                    callback.invoke(layoutKey.style);

                return;
            }
            case 2: {
                LocaleListAdapter localeAdapter = (LocaleListAdapter) obj;
                LocaleListAdapter.Row holder = (LocaleListAdapter.Row) other;
                int position = holder.getAdapterPosition();
                // Both the tapped row and the old selected row are notified before the index
                // changes; RecyclerView rebinds them on the next layout pass, when the new index
                // is already stored. With row 2 selected, tapping row 5 notifies rows 5 and 2 and
                // then stores 5.
                localeAdapter.notifyItemRangeChanged(position, 1, null);
                localeAdapter.notifyItemRangeChanged(localeAdapter.getSelectedIndex(), 1, null);
                localeAdapter.setSelectedIndex(holder.getAdapterPosition());
                return;
            }
            case 3: {
                ItemRemover remover = (ItemRemover) obj;
                RecordInfo record = (RecordInfo) other;
                int defaultIndex = FileListHolder.DEFAULT_INDEX;
                // The index is read before removal because notifyItemRangeRemoved needs the old
                // position. A record not in the list ends the click. With duplicates, indexOf and
                // remove both act on the first match.
                int index = remover.items.indexOf(record);
                if (index == -1) {
                    return;
                }

                record.enabled = false;
                remover.items.remove(record);
                remover.notifyItemRangeRemoved(index, 1);
                Function0 onRemoved = remover.onRemoved;
                if (onRemoved != null)
                    onRemoved.invoke();

                return;
            }
            case 4: {
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) obj;
                ChoiceViewHolder holder = (ChoiceViewHolder) other;
                // The old selectedIndex is read for notification before it is overwritten with the
                // tapped position.
                choiceAdapter.selected = choiceAdapter.choices[holder.getAdapterPosition()];
                int position = holder.getAdapterPosition();
                choiceAdapter.notifyItemRangeChanged(position, 1, null);
                choiceAdapter.notifyItemRangeChanged(choiceAdapter.selectedIndex, 1, null);
                choiceAdapter.selectedIndex = holder.getAdapterPosition();
                return;
            }
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) obj;
                RecordInfo record = (RecordInfo) other;
                int typeNone = ItemViewHolder.TYPE_NONE;
                // Without a listener set, the tap does nothing.
                Function1 listener = (Function1) adapter.listener;
                if (listener != null)
                    listener.invoke(record);

                return;
            }
        }
    }
}
