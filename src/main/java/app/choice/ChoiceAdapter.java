/*
 * Lists an array of SortOrder choices in a RecyclerView, one row per element, and marks the row
 * whose element is the current selection: its label is selected and bold and its icon is shown.
 * The constructor records both the selected object and its index. Binding compares each row's
 * element to selected by reference, and gives each row a ViewClickListener built with this adapter
 * and the row's holder.
 */
package app.choice;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import kotlin.collections.ArraysKt;

import app.flow2.ViewClickListener;

import app.ui.binding.SearchBarBinding;

import util.StringDecoder;

public final class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SortOrder[] choices;
    public SortOrder selected;
    public int selectedIndex;

    public ChoiceAdapter(SortOrder[] choices, SortOrder choice) {
        this.choices = choices;
        this.selected = choice;
        // Kotlin's indexOf returns -1 when choice is not in the array, so selectedIndex can be -1
        // while no row shows as selected.
        int index = ArraysKt.indexOf(choices, choice);
        this.selectedIndex = index;
    }

    @Override
    public final int getItemCount() {
        return this.choices.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) viewHolder;

        SortOrder choice = this.selected;
        // The row's element is looked up by the holder's adapter position, not by the position
        // argument.
        int adapterPosition = choiceViewHolder.getAdapterPosition();
        SortOrder item = this.choices[adapterPosition];
        SearchBarBinding binding = choiceViewHolder.binding;
        ((AppCompatTextView) binding.label).setText(item.name());
        boolean isSelected = choice == item;
        AppCompatTextView tbLabel = (AppCompatTextView) binding.label;
        tbLabel.setSelected(isSelected);
        // 0 and 8 are View.VISIBLE and View.GONE, so unselected rows collapse the icon instead of
        // leaving an empty gap.
        binding.icon.setVisibility(isSelected ? 0 : 8);
        tbLabel.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ViewClickListener listener = new ViewClickListener(4, this, choiceViewHolder);
        choiceViewHolder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        View inflate = from.inflate(R.layout.c4, recyclerView, false);

        // missingId always names the lookup that is about to run, so when either child view is
        // absent the exception reports that view's resource name; the icon is checked before the
        // label.
        int missingId = R.id.jc;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.jc);
        if (icon != null) {
            missingId = R.id.tb;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tb);
            if (label != null) {
                SearchBarBinding binding = new SearchBarBinding((ConstraintLayout) inflate, icon, label, 1);
                return new ChoiceViewHolder(binding);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
