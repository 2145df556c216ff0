/*
 * Holds the binding for one row, whose root becomes itemView, together with the adapter, so that
 * binds and clicks can read selectionMode and selectedItems.
 */
package app.recycle;



import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ItemTrashBinding;

/**
 * View holder class for recycle item displaying.
 */
public final class RecycleViewHolder extends RecyclerView.ViewHolder {
    public final RecycleBinAdapter adapter;
    public final ItemTrashBinding binding;

    public RecycleViewHolder(RecycleBinAdapter adapter, ItemTrashBinding viewBinding) {
        super(viewBinding.root);

        this.adapter = adapter;
        this.binding = viewBinding;
    }
}
