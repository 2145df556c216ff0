/*
 * Keeps the row's SearchBarBinding so ChoiceAdapter can reach its icon and label; the binding's
 * root becomes the item view.
 */
package app.choice;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final SearchBarBinding binding;

    public ChoiceViewHolder(SearchBarBinding searchBarBinding) {
        super(searchBarBinding.root);
        this.binding = searchBarBinding;
    }
}
