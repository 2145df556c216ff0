/*
 * Holds a linear-layout root with one button and a language selection view. The constructor stores
 * the three views as given, with no lookup, so callers must pass views they have already found;
 * getRoot returns the linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.pelvivik.scanner.ui.language.view.SelectLanguageView;

import androidx.viewbinding.ViewBinding;

public final class LanguagePickerBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final AppCompatButton button;

	public final SelectLanguageView languageView;

	public LanguagePickerBinding(final LinearLayout rootView, final AppCompatButton button, final SelectLanguageView languageView) {
		this.rootView = rootView;
		this.button   = button;
		this.languageView  = languageView;
	}

	@Override
	public final View getRoot() {
		return this.rootView;
	}

}
