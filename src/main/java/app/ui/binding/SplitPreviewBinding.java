/*
 * Binds the split preview screen: a RecyclerView of pages, a split button, and a title bar held as
 * a nested SearchBarBinding2. The constructor stores each part exactly as passed. getRoot returns
 * the ConstraintLayout that the screen sets as its content.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the split preview screen (layout ea). */
public final class SplitPreviewBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final AppCompatButton splitButton;
	public final RecyclerView recyclerView;
	public final SearchBarBinding2 titleBar;

	public SplitPreviewBinding(final ConstraintLayout root, final AppCompatButton splitButton, final RecyclerView recyclerView, final SearchBarBinding2 titleBar) {
		this.root = root;
		this.splitButton = splitButton;
		this.recyclerView = recyclerView;
		this.titleBar = titleBar;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
