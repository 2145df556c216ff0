/*
 * Holds a linear-layout root with two buttons and a nested frame-animation binding; the
 * constructor stores them as given and getRoot returns the linear layout. The constructor takes
 * the secondary button before the primary, so argument order matters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

public final class DualButtonBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton primaryButton;

    public final FrameAnimationBinding animation;

    public DualButtonBinding(final LinearLayout rootView
            , final AppCompatButton secondaryButton
            , final AppCompatButton primaryButton
            , final FrameAnimationBinding animation
    ) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.animation = animation;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
