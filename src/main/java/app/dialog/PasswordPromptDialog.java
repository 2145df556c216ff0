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

import com.facebook.internal.j0_2;
import com.ironsource.sdk.controller.a0_2;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.views.ed.PasswordEditText;

import analytics.Analytics;
import app.base2.BaseDialogFragment;
import app.ui.binding.PasswordPromptBinding;
import app.util.UiUtils;
import strings.StringDecoder;

public final class PasswordPromptDialog extends BaseDialogFragment<PasswordPromptBinding> {
    public static final int DEFAULT_INDEX = 0;
    public sh.l_2 onPasswordSubmit;

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final g2.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = getLayoutInflater().inflate(R.layout.bl, viewGroup, false);
        // Every required child must be present; the id of the first missing one is reported.
        int id = R.id_2.cj;
        AppCompatButton cancelButton = (AppCompatButton) j0_2.y(view, R.id_2.cj);
        if (cancelButton != null) {
            id = R.id_2.cm;
            AppCompatButton submitButton = (AppCompatButton) j0_2.y(view, R.id_2.cm);
            if (submitButton != null) {
                id = R.id_2.dw;
                if ((ConstraintLayout) j0_2.y(view, R.id_2.dw) != null) {
                    id = R.id_2.e3;
                    if ((ConstraintLayout) j0_2.y(view, R.id_2.e3) != null) {
                        id = R.id_2.im;
                        if ((AppCompatImageView) j0_2.y(view, R.id_2.im) != null) {
                            id = R.id_2.t7;
                            if ((AppCompatTextView) j0_2.y(view, R.id_2.t7) != null) {
                                id = R.id_2.ta;
                                AppCompatTextView loadingText = (AppCompatTextView) j0_2.y(view, R.id_2.ta);
                                if (loadingText != null) {
                                    id = R.id_2.tb;
                                    if ((AppCompatTextView) j0_2.y(view, R.id_2.tb) != null) {
                                        id = R.id_2.tt;
                                        PasswordEditText passwordInput = (PasswordEditText) j0_2.y(view, R.id_2.tt);
                                        if (passwordInput != null) {
                                            return new PasswordPromptBinding((LinearLayout) view, cancelButton, submitButton, loadingText, passwordInput);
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
        Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setSoftInputMode(5);
        }
        PasswordEditText passwordEditText = getBinding().passwordInput;
        passwordEditText.requestFocus();
        passwordEditText.passwordField.requestFocus();
        getBinding().passwordInput.setDoAfterTextChanged(new a0_2(this, 7));
    }

    @Override
    public final void initListeners() {
        getBinding().cancelButton.setOnClickListener(new PasswordSubmitClickListener(this, 0));
        getBinding().submitButton.setOnClickListener(new PasswordSubmitClickListener(this, 1));
    }

    public final void setLoading(boolean z) {
        getBinding().loadingText.setVisibility(UiUtils.visibilityOf(!z));
        if (z) {
            dismiss();
        }
    }
}
