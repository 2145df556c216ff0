/*
 * Holds the main screen's constraint-layout root with a view pager, a bottom navigation bar, a
 * content panel and two nested bindings: a card pair and a frame animation. The constructor only
 * stores these, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {

	/**
	 * Root view of this layout.
	 */
    public final ConstraintLayout rootView;

    public final ViewPager2 pager;

    public final BottomNavigationView navBar;

    public final LinearLayout contentPanel;

    public final CardPairBinding cards;

    public final FrameAnimationBinding animation;

    /**
     * Arguments run root, nav bar, content panel, cards, animation, with the pager last. This
     * differs from the field order, so callers must follow it.
     */
    public MainScreenBinding(final ConstraintLayout rootView
            , final BottomNavigationView navBar
            , final LinearLayout contentPanel
            , final CardPairBinding cards
            , final FrameAnimationBinding animation
            , final ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.contentPanel = contentPanel;
        this.cards = cards;
        this.animation = animation;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
