/*
 * Holds a constraint-layout root with one button, a language selection view and a nested
 * frame-animation binding. The constructor only stores these, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivik.scanner.ui.language.view.SelectLanguageView;

import androidx.viewbinding.ViewBinding;

public final class LanguageScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameAnimationBinding animation;

    public final AppCompatButton button;

    public final SelectLanguageView languageView;

    /**
     * The button comes before the animation here, although the fields list the animation first.
     */
    public LanguageScreenBinding(final ConstraintLayout rootView
            , final AppCompatButton button
            , final FrameAnimationBinding animation
            , final SelectLanguageView languageView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.animation = animation;
        this.languageView = languageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
