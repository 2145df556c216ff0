/*
 * Dialog with a close icon and two action buttons, built from a layout in which seven children
 * must be found; only the two buttons and the icon go into the binding. initListeners attaches
 * ThreeButtonClickListener with code 0 for the icon, 1 for primary and 2 for secondary. All three
 * close the dialog, the two buttons after running their callbacks. show simply forwards to the
 * base class's showDialog.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import app.base2.BaseDialogFragment;
import app.ui.binding.ThreeButtonBinding;
import strings.StringDecoder;

/**
 * canCancel is not overridden here, so cancellation follows BaseDialogFragment's own behaviour.
 */
public final class ThreeButtonDialog extends BaseDialogFragment<ThreeButtonBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both default to no-op lambdas, since ThreeButtonClickListener invokes them without checking
     * for null.
     */
    public kotlin.jvm.functions.Function0 onPrimary = () -> kotlin.Unit.INSTANCE;
    public kotlin.jvm.functions.Function0 onSecondary = () -> kotlin.Unit.INSTANCE;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates with the fragment's own inflater instead of the layoutInflater parameter.
        View view = getLayoutInflater().inflate(R.layout.bm, viewGroup, false);
        // Every required child must be present; the id of the first missing one is reported.
        int id = R.id.cx;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cx);
        if (primaryButton != null) {
            id = R.id.d3;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.d3);
            if (secondaryButton != null) {
                id = R.id.dw;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dw) != null) {
                    id = R.id.e3;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e3) != null) {
                        id = R.id.i8;
                        // Stored so that initListeners can attach the close action to it.
                        AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.i8);
                        if (closeIcon != null) {
                            id = R.id.t3;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.t3) != null) {
                                id = R.id.tb;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tb) != null) {
                                    // Seven children are checked but only three are passed to the
                                    // binding besides the root.
                                    return new ThreeButtonBinding((LinearLayout) view, primaryButton, secondaryButton, closeIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the resource id of the first lookup that failed, and its resource name is
        // appended to the decoded message prefix.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initListeners() {
        ((ThreeButtonBinding) getBinding()).closeIcon.setOnClickListener(new ThreeButtonClickListener(this, 0));
        ((ThreeButtonBinding) getBinding()).primaryButton.setOnClickListener(new ThreeButtonClickListener(this, 1));
        ((ThreeButtonBinding) getBinding()).secondaryButton.setOnClickListener(new ThreeButtonClickListener(this, 2));
    }

    // The name the PDF viewer calls it by (D1).
    public final void show(androidx.fragment.app.FragmentManager fragmentManager) {
        // Adds nothing beyond delegating to showDialog with the given manager.
        showDialog(fragmentManager);
    }
}
