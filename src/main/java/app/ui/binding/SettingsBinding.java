/*
 * Binds the settings screen: a RecyclerView for the entries, a version text, and a title bar held
 * as a nested SearchBarBinding2 rather than as a view. The constructor stores the parts unchanged,
 * and getRoot returns the ConstraintLayout that contains them all.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the settings screen (layout bu). */
public final class SettingsBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final RecyclerView recyclerView;
	public final SearchBarBinding2 titleBar;
	public final AppCompatTextView versionText;

	public SettingsBinding(final ConstraintLayout root, final RecyclerView recyclerView, final SearchBarBinding2 titleBar, final AppCompatTextView versionText) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.titleBar = titleBar;
		this.versionText = versionText;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
