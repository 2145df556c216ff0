/*
 * Toggles one item id in a shared selection list when a thumbnail row is tapped, updates the row's
 * look, then reports the row position and the new selection count.
 */
package app.gallery.thumbs;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SelectionClickListener implements View.OnClickListener {

    public final List selection;

    public final int itemId;

    public final PhotoViewHolder holder;

    public final Function2 onChanged;

    public final int position;

    public SelectionClickListener(List selection, int itemId, PhotoViewHolder holder, Function2 onChanged, int position) {
        this.selection = selection;
        this.itemId = itemId;
        this.holder = holder;
        this.onChanged = onChanged;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.itemId;
        final Integer entry = (i);
        final List selection = this.selection;
        // Selected only when the id was not yet in the list. Example: with selection [3, 7],
        // tapping item 7 deselects it and reports size 1.
        final boolean selected = !selection.contains(entry);
        this.holder.setSelectedState(selected);

        // Boxed so remove takes the Object overload and drops this value, not the element at that
        // index.
        final Integer orderedId = (i);
        if (selected) {
            selection.add(orderedId);
        } else {
            selection.remove(orderedId);
        }

        final Function2 onChanged = this.onChanged;
        if (onChanged != null) {
            onChanged.invoke(this.position, selection.size());
        }
    }
}
