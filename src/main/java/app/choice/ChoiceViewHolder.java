package app.choice;

import androidx.recyclerview.widget.r1_2;

import app.ui.binding.SearchBarBinding;

public final class ChoiceViewHolder extends r1_2 {
    public final SearchBarBinding binding;

    public ChoiceViewHolder(SearchBarBinding searchBarBinding) {
        super(searchBarBinding.root);
        this.binding = searchBarBinding;
    }
}
