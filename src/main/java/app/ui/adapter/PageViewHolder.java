package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.scanner.R;

import app.ui.binding.ImageTextBinding;

/**
 * RecyclerView holder for a single file row.
 */
public final class PageViewHolder extends RecyclerView.ViewHolder {
    public final FileListAdapter state;
    public final ImageTextBinding binding;

    public PageViewHolder(FileListAdapter state, ImageTextBinding binding) {
        super(binding.root);
        this.state = state;
        this.binding = binding;
    }

    /** Sets the indicator icon for the current mode and its selected state, and shows or hides the secondary icon. */
    public final void updateSelection(boolean bookmarked) {
        this.binding.icon3.setImageResource(this.state.filterActive ? R.drawable.mu : R.drawable.g6);
        this.binding.icon3.setSelected(bookmarked);
        this.binding.icon1.setVisibility(!this.state.filterActive && this.state.selectable ? View.VISIBLE : View.GONE);
    }
}
