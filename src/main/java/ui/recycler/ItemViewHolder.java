/*
 * RecyclerView row holder that keeps its adapter and the binding whose root becomes the item view;
 * the binding also stays reachable for later use.
 */
package ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.list.MultiTypeAdapter;

import app.ui.binding.ImageTextBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_NONE = 0;
    public final MultiTypeAdapter owner;
    public final ImageTextBinding model;

    public ItemViewHolder(MultiTypeAdapter owner, ImageTextBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.model = binding;
    }
}
