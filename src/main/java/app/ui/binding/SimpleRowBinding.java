/*
 * Holds a row's LinearLayout root with one AppCompatButton and one AppCompatTextView supplied by
 * the caller; getRoot exposes the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SimpleRowBinding implements ViewBinding {

    public final AppCompatButton button;

    public final LinearLayout root;

    public final AppCompatTextView textView;

    /**
     * historyClearButton is stored as button and titleText as textView; no lookup or null check
     * happens here.
     */
    public SimpleRowBinding(
        LinearLayout linearLayout,
        AppCompatButton historyClearButton,
        AppCompatTextView titleText) {
        this.root = linearLayout;
        this.button = historyClearButton;
        this.textView = titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
