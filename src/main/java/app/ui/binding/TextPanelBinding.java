/*
 * Holds a linear-layout root with one button and five text views for title, subtitle, caption,
 * hint and footer. The constructor only stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPanelBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final AppCompatTextView titleText;

	public final AppCompatTextView subtitleText;

	public final AppCompatTextView captionText;

	public final AppCompatTextView hintText;

	public final AppCompatButton button;

	public final AppCompatTextView footerText;

	/**
	 * The button comes second, before the texts. The five text views share one type, so passing
	 * them in the wrong order compiles and silently mislabels them.
	 */
	public TextPanelBinding(final LinearLayout rootView, final AppCompatButton button, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView captionText, final AppCompatTextView hintText, final AppCompatTextView footerText) {
		this.rootView     = rootView;
		this.titleText    = titleText;
		this.subtitleText = subtitleText;
		this.captionText  = captionText;
		this.hintText     = hintText;
		this.button       = button;
		this.footerText   = footerText;
	}

	@Override
	public final View getRoot() {
		return this.rootView;
	}

}
