/*
 * Groups a dialog's LinearLayout root with its positive and negative AppCompatButton; the views
 * are found elsewhere and only stored here, and getRoot hands back the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {

    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    public final LinearLayout root;

    /**
     * The unnamed second and third parameters become positiveButton and negativeButton in that
     * order, so callers must pass the positive button first.
     */
    public DialogButtonsBinding(
        LinearLayout linearLayout,
        AppCompatButton appCompatButton,
        AppCompatButton appCompatButton2) {
        this.root = linearLayout;
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
