/*
 * Builds a three-button confirmation dialog on BaseDialogFragment and routes its buttons to
 * callbacks the caller sets. createBinding inflates the layout and checks that every expected
 * child exists before wrapping the root and the three buttons in a binding. initViews logs an
 * analytics event, and initListeners gives each button its own ConfirmDialogClickListener, told
 * apart by an index. The listener invokes onConfirm or onCancel from this instance and then
 * dismisses the dialog.
 */
package app.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivik.scanner.R;

import analytics.Analytics;
import app.base2.BaseDialogFragment;
import app.ui.binding.ConfirmDialogBinding;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class ConfirmDialog extends BaseDialogFragment<ConfirmDialogBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Either callback may be left null; the click listener checks for null and still dismisses.
     */
    public Function0 onConfirm;
    public Function0 onCancel;

    @Override
    public final boolean isDialogCancelable() {
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the view comes back detached from container.
        View ponView = inflater.inflate(R.layout.bd, container, false);
        // ponId is set before each lookup so that, when a lookup fails, it holds the id that was
        // missing.
        int ponId = R.id.cl;
        AppCompatImageView btnClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.cl);
        if (btnClose != null) {
            ponId = R.id.cn;
            AppCompatButton btnPositive = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.cn);
            if (btnPositive != null) {
                ponId = R.id.cu;
                AppCompatButton btnNegative = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.cu);
                if (btnNegative != null) {
                    ponId = R.id.dw;
                    // These five lookups only confirm the views exist; the binding keeps just the
                    // root and the three buttons.
                    if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.dw)) != null) {
                        ponId = R.id.dx;
                        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.dx)) != null) {
                            ponId = R.id.e3;
                            if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.e3)) != null) {
                                ponId = R.id.t3;
                                if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.t3)) != null) {
                                    ponId = R.id.tb;
                                    if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.tb)) != null) {
                                        // The root is cast to LinearLayout, so a layout with
                                        // another root type fails here with ClassCastException.
                                        return new ConfirmDialogBinding((LinearLayout) ponView, btnClose, btnPositive, btnNegative);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; the message ends with the missing id's full
        // resource name, of the form package:id/name.
        throw new NullPointerException(StringDecoder.decode("").concat(ponView.getResources().getResourceName(ponId)));
    }

    @Override
    public final void initViews() {
        // Logs one event with no extra parameters each time the views are initialised.
        Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
    }

    /**
     * Indexes 0, 1 and 2 select the positive, negative and close branches of
     * ConfirmDialogClickListener.
     */
    @Override
    public final void initListeners() {
        ((ConfirmDialogBinding) getBinding()).positiveButton.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        ((ConfirmDialogBinding) getBinding()).negativeButton.setOnClickListener(new ConfirmDialogClickListener(this, 1));
        ((ConfirmDialogBinding) getBinding()).closeButton.setOnClickListener(new ConfirmDialogClickListener(this, 2));
    }
}
