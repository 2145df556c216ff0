/*
 * Wraps an ImagePairBinding and gives its root view to RecyclerView as the row view.
 */
package app.gallery.list;



import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ImagePairBinding;

/**
 * ViewHolder for the simple list item.
 */
public final class SimpleItemHolder extends RecyclerView.ViewHolder {

    /**
     * Same value as the viewType under which MultiTypeAdapter builds this holder.
     */
    public static final int VIEW_TYPE_SIMPLE = 0;

    public final ImagePairBinding binding;

    public SimpleItemHolder(ImagePairBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
