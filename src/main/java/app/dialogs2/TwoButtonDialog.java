/*
 * A dialog with two buttons and fixed layout text. Unlike the other dialogs here, it does not
 * override `isDialogCancelable`. `createBinding` requires five child views but keeps only the two
 * buttons. `initViews` sets nothing. `initListeners` gives the positive button action 0, which
 * runs `onCancel` and dismisses, and the negative button action 1, which only dismisses.
 */
package app.dialogs2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base2.BaseDialogFragment;
import app.dialog2.LazyProvider;
import app.ui.binding.ButtonBarBinding;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import kotlin.jvm.functions.Function0;

import strings.StringDecoder;

public final class TwoButtonDialog extends BaseDialogFragment<ButtonBarBinding> {
    public static final int mode = 0;
    /**
     * The default callback is a `LazyProvider` built with 3's sibling value 2. It runs only
     * through `DismissClickListener` action 0.
     */
    public Function0 onCancel = new LazyProvider(2);

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.bg, group, false);
        // id of the view being looked up, reported if it is missing
        int i = R.id.cj;
        // Each child is looked up in order. The first missing one stops the chain with its id left
        // in `i`.
        AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cj);
        if (negativeButton != null) {
            i = R.id.d4;
            AppCompatButton positiveButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.d4);
            if (positiveButton != null) {
                i = R.id.dw;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dw) != null) {
                    i = R.id.e3;
                    // The two containers and the text view are only checked for presence; they are
                    // not kept in `ButtonBarBinding`.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e3) != null) {
                        i = R.id.sx;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.sx) != null) {
                            return new ButtonBarBinding((LinearLayout) view, negativeButton, positiveButton);
                        }
                    }
                }
            }
        }
        // `i` names the first child whose lookup returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    /**
     * Nothing is set here; the label content comes from the layout as inflated.
     */
    @Override
    public final void initViews() {
    }

    /**
     * Both buttons share one listener class, and the action number passed selects what a click
     * does.
     */
    @Override
    public final void initListeners() {
        ((ButtonBarBinding) getBinding()).positiveButton.setOnClickListener(new DismissClickListener(this, 0));
        ((ButtonBarBinding) getBinding()).negativeButton.setOnClickListener(new DismissClickListener(this, 1));
    }
}
