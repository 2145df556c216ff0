package app.gallery.list;

import androidx.recyclerview.widget.r1_2;

import app.ui.binding.ImagePairBinding;

/**
 * ViewHolder for the simple list item.
 */
public final class SimpleItemHolder extends r1_2 {

    public static final int VIEW_TYPE_SIMPLE = 0;

    public final ImagePairBinding binding;

    public SimpleItemHolder(ImagePairBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
