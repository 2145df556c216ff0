/*
 * Holds the views of a button bar: a LinearLayout root with a positive and a negative
 * AppCompatButton, all passed in by the caller, and getRoot returns the layout so it can serve as
 * a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {

    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    public final LinearLayout root;

    /**
     * The positive button comes before the negative one here, though the fields declare negative
     * first, so swapping them at a call site swaps their roles.
     */
    public ButtonBarBinding(
        LinearLayout linearLayout,
        AppCompatButton positiveButton,
        AppCompatButton negativeButton) {
        this.root = linearLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
