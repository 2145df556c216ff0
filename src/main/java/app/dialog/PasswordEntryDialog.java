/*
 * Password entry dialog that reports itself as not cancellable. Its layout must contain nine
 * children, of which the cancel button, confirm button and password field go into the binding.
 * initViews logs an event, requests the soft keyboard, focuses the field, and keeps confirm
 * enabled only while text is present. initListeners routes the buttons to
 * PasswordConfirmClickListener with codes 0 and 1. The typed password reaches the caller only
 * through onPasswordSubmit.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import android.text.TextUtils;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.views.ed.PasswordEditText;

import analytics.Analytics;
import app.base2.BaseDialogFragment;
import app.ui.binding.PasswordEntryBinding;
import strings.StringDecoder;

public final class PasswordEntryDialog extends BaseDialogFragment<PasswordEntryBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Receives the field's getPasswordText() when confirm is tapped. If it is left null,
     * confirming only logs the event.
     */
    public kotlin.jvm.functions.Function1 onPasswordSubmit;

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates with the fragment's own getLayoutInflater() rather than the layoutInflater
        // parameter. With attachToRoot false, viewGroup only supplies layout params.
        View view = getLayoutInflater().inflate(R.layout.bn, viewGroup, false);
        // Every required child must be present; the id of the first missing one is reported.
        int id = R.id.cj;
        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cj);
        if (cancelButton != null) {
            id = R.id.cm;
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cm);
            if (confirmButton != null) {
                id = R.id.dw;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dw) != null) {
                    id = R.id.e3;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e3) != null) {
                        id = R.id.im;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.im) != null) {
                            id = R.id.t7;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.t7) != null) {
                                id = R.id.ta;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ta) != null) {
                                    id = R.id.tb;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tb) != null) {
                                        id = R.id.tt;
                                        PasswordEditText passwordInput = (PasswordEditText) ViewBindings.findChildViewById(view, R.id.tt);
                                        if (passwordInput != null) {
                                            // Of the nine views checked, only the two buttons and
                                            // the PasswordEditText are stored; the other six must
                                            // exist but are not held.
                                            return new PasswordEntryBinding((LinearLayout) view, cancelButton, confirmButton, passwordInput);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initViews() {
        Window window;
        // Logged on every call to initViews, so on each time the views are set up.
        Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
        Dialog dialog = getDialog();
        // Both getDialog() and getWindow() may give null; in either case the keyboard request is
        // skipped and the rest still runs.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // 5 is WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard is
            // requested as soon as the window gains focus.
            window.setSoftInputMode(5);
        }
        PasswordEditText passwordEditText = getBinding().passwordInput;
        // Focus goes to the wrapper first and then to its inner passwordField, so the inner field
        // ends up focused for the keyboard requested above.
        passwordEditText.requestFocus();
        passwordEditText.passwordField.requestFocus();
        getBinding().passwordInput.setDoAfterTextChanged(editable -> {
            // Confirm keeps the state the layout gives it until the first edit. After that,
            // emptying the field disables it and any text enables it.
            getBinding().confirmButton.setEnabled(!TextUtils.isEmpty((CharSequence) editable));
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void initListeners() {
        // Code 0 dismisses and code 1 submits, matching PasswordConfirmClickListener's switch.
        getBinding().cancelButton.setOnClickListener(new PasswordConfirmClickListener(this, 0));
        getBinding().confirmButton.setOnClickListener(new PasswordConfirmClickListener(this, 1));
    }
}
