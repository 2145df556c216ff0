/*
 * Holds the feedback layout's views: a ConstraintLayout root, a submit button, the text input, and
 * a nested SearchBarBinding2 for the included bar. All come in through the constructor, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the feedback screen (layout e6). */
public final class FeedbackPageBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final AppCompatButton submitButton;
	public final AppCompatEditText inputField;
	public final SearchBarBinding2 searchBar;

	public FeedbackPageBinding(final ConstraintLayout root, final AppCompatButton submitButton, final AppCompatEditText inputField, final SearchBarBinding2 searchBar) {
		this.root = root;
		this.submitButton = submitButton;
		this.inputField = inputField;
		this.searchBar = searchBar;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
