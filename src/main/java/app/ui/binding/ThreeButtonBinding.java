/*
 * Holds the three-button dialog's views: a primary button, a secondary button and a close icon as
 * the third control. The constructor stores each reference unchanged. getRoot returns the
 * LinearLayout shown as the dialog content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** View binding of the three-button dialog (layout bm). */
public final class ThreeButtonBinding implements ViewBinding {

	public final LinearLayout root;
	public final AppCompatButton primaryButton;
	public final AppCompatButton secondaryButton;
	public final AppCompatImageView closeIcon;

	public ThreeButtonBinding(final LinearLayout root, final AppCompatButton primaryButton, final AppCompatButton secondaryButton, final AppCompatImageView closeIcon) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.closeIcon = closeIcon;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
