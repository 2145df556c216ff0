package app.recycle;

import androidx.recyclerview.widget.r1_2;

import app.ui.binding.ItemTrashBinding;

/**
 * View holder class for recycle item displaying.
 */
public final class RecycleViewHolder extends r1_2 {
    public final RecycleBinAdapter adapter;
    public final ItemTrashBinding binding;

    public RecycleViewHolder(RecycleBinAdapter adapter, ItemTrashBinding viewBinding) {
        super(viewBinding.root);

        this.adapter = adapter;
        this.binding = viewBinding;
    }
}
