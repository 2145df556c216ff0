/*
 * Holds a linear-layout root and two buttons. The constructor stores them in the order given, with
 * no lookup, so callers must find the views first; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatButton buttonOne;

    public final AppCompatButton buttonTwo;

    public TwoButtonBinding(final LinearLayout rootView
            , final AppCompatButton buttonOne
            , final AppCompatButton buttonTwo
    ) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
