package app.choice;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.r1_2;

import com.facebook.internal.j0_2;
import com.pelvivik.scanner.R;

import app.readonly.ArrayUtils;

import app.flow2.ViewClickListener;

import app.ui.binding.SearchBarBinding;

import strings.StringDecoder;

public final class ChoiceAdapter extends r0_2 {
    public final Choice[] choices;
    public Choice selected;
    public int selectedIndex;

    public ChoiceAdapter(Choice[] choices, Choice choice) {
        this.choices = choices;
        this.selected = choice;
        int index = ArrayUtils.indexOf(choices, choice);
        this.selectedIndex = index;
    }

    @Override
    public final int a() {
        return this.choices.length;
    }

    @Override
    public final void e(r1_2 viewHolder, int position) {
        ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) viewHolder;

        Choice choice = this.selected;
        int adapterPosition = choiceViewHolder.c();
        Choice item = this.choices[adapterPosition];
        SearchBarBinding binding = choiceViewHolder.binding;
        ((AppCompatTextView) binding.label).setText(item.label);
        boolean isSelected = choice.id == item.id;
        AppCompatTextView tbLabel = (AppCompatTextView) binding.label;
        tbLabel.setSelected(isSelected);
        binding.icon.setVisibility(isSelected ? 0 : 8);
        tbLabel.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ViewClickListener listener = new ViewClickListener(4, this, choiceViewHolder);
        choiceViewHolder.a.setOnClickListener(listener);
    }

    @Override
    public final r1_2 g(RecyclerView recyclerView) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        View inflate = from.inflate(R.layout.c4, recyclerView, false);

        int missingId = R.id.jc;
        AppCompatImageView icon = (AppCompatImageView) j0_2.y(inflate, R.id.jc);
        if (icon != null) {
            missingId = R.id.tb;
            AppCompatTextView label = (AppCompatTextView) j0_2.y(inflate, R.id.tb);
            if (label != null) {
                SearchBarBinding binding = new SearchBarBinding((ConstraintLayout) inflate, icon, label, 1);
                return new ChoiceViewHolder(binding);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
