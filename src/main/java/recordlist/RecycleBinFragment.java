package recordlist;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemTrashBinding;

/** Row of the file picker list (pages.RecycleBinSelectionState): name, path, lock mark and check box. */
public final class RecycleBinFragment extends RecyclerView.ViewHolder {
    public final ItemTrashBinding binding;

    public RecycleBinFragment(ItemTrashBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
