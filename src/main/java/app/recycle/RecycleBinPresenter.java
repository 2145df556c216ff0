package app.recycle;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImagePairBinding;

/** View holder of a selectable row (R.layout.item_selectable) in MultiTypeAdapter. */
public final class RecycleBinPresenter extends RecyclerView.ViewHolder {
    public final ImagePairBinding binding;

    public RecycleBinPresenter(ImagePairBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
