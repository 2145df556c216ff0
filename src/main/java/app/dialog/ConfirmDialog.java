/*
 * Builds a two-button dialog from an inflated layout in which six children must be found, and
 * wires its buttons to DialogClickListener2 instances whose action code decides the outcome. Code
 * 0 runs onConfirm if it is set and then closes the dialog. Code 1 only closes it. initListeners
 * reads getBinding(), so it depends on the binding that createBinding returns.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import app.base2.BaseDialogFragment;
import app.ui.binding.TwoButtonBinding;
import strings.StringDecoder;

public final class ConfirmDialog extends BaseDialogFragment<TwoButtonBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Optional callback. DialogClickListener2 checks it for null before invoking it, so if it is
     * left unset the confirm button only closes the dialog.
     */
    public kotlin.jvm.functions.Function0 onConfirm;

    @Override
    public final boolean canCancel() {
        return false;
    }

    /**
     * The view is inflated with attachToRoot false, so viewGroup only supplies layout params and
     * does not receive the view.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.bc, viewGroup, false);
        // Every required child must be present; the id of the first missing one is reported.
        int id = R.id.cx;
        AppCompatButton buttonOne = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cx);
        if (buttonOne != null) {
            id = R.id.d8;
            AppCompatButton buttonTwo = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.d8);
            if (buttonTwo != null) {
                id = R.id.dw;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dw) != null) {
                    id = R.id.e3;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e3) != null) {
                        id = R.id.t3;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.t3) != null) {
                            id = R.id.tb;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tb) != null) {
                                // Only the two buttons are kept in the binding. The two layouts
                                // and two text views must be present but are not held.
                                return new TwoButtonBinding((LinearLayout) view, buttonOne, buttonTwo);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id of the missing child into its resource name, which is
        // appended to the decoded prefix of the exception message.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initViews() {
    }

    /**
     * buttonTwo gets action 0 (confirm, then close) and buttonOne gets action 1 (close only).
     * These are the codes DialogClickListener2 switches on.
     */
    @Override
    public final void initListeners() {
        ((TwoButtonBinding) getBinding()).buttonTwo.setOnClickListener(new DialogClickListener2(this, 0));
        ((TwoButtonBinding) getBinding()).buttonOne.setOnClickListener(new DialogClickListener2(this, 1));
    }
}
