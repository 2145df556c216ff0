/*
 * Inflates the choice_dialog layout and keeps its title text, choice list and confirm button
 * together with the root LinearLayout. inflate looks up each child by id in a set order and throws
 * NullPointerException naming the first one that is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.scanner.R;

import strings.StringDecoder;

/** View binding of the choice dialog (title, list of choices, confirm button). */
public final class ChoiceDialogBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatTextView titleText;
	public final RecyclerView list;
	public final AppCompatButton confirmButton;

	public ChoiceDialogBinding(final LinearLayout root, final AppCompatTextView titleText, final RecyclerView list, final AppCompatButton confirmButton) {
		this.root = root;
		this.titleText = titleText;
		this.list = list;
		this.confirmButton = confirmButton;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	/**
	 * The layout is inflated with attachToRoot = false, so parent only supplies layout params and
	 * the caller adds the view itself.
	 */
	public static ChoiceDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
		final View root = inflater.inflate(R.layout.choice_dialog, parent, false);
		// id is reassigned before each lookup, so on failure it still holds the id that was not
		// found. For example, if the title and list exist but choice_confirm does not, the message
		// ends with choice_confirm's resource name.
		int id = R.id.choice_title;
		final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
		if (titleText != null) {
			id = R.id.choice_list;
			final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
			if (list != null) {
				id = R.id.choice_confirm;
				final AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
				if (confirmButton != null) {
					// The cast expects the layout's top element to be a LinearLayout.
					return new ChoiceDialogBinding((LinearLayout) root, titleText, list, confirmButton);
				}
			}
		}
		// This line is reached only when a lookup returns null. getResourceName turns the id into
		// its package:type/name form.
		throw new NullPointerException(StringDecoder.decode("").concat(root.getResources().getResourceName(id)));
	}
}
