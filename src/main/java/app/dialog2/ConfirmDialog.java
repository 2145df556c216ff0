package app.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.j0_2;
import com.pelvivik.scanner.R;

import analytics.Analytics;
import app.base2.BaseDialogFragment;
import app.ui.binding.ConfirmDialogBinding;
import functions.Function0;
import strings.StringDecoder;
import viewbinding.ViewBinding;

public final class ConfirmDialog extends BaseDialogFragment<ConfirmDialogBinding> {
    public static final int DEFAULT_CODE = 0;
    public Function0 onConfirm;
    public Function0 onCancel;

    @Override
    public final boolean cancelable() {
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View ponView = inflater.inflate(R.layout.bd, container, false);
        int ponId = R.id.cl;
        AppCompatImageView btnClose = (AppCompatImageView) j0_2.y(ponView, R.id.cl);
        if (btnClose != null) {
            ponId = R.id.cn;
            AppCompatButton btnPositive = (AppCompatButton) j0_2.y(ponView, R.id.cn);
            if (btnPositive != null) {
                ponId = R.id.cu;
                AppCompatButton btnNegative = (AppCompatButton) j0_2.y(ponView, R.id.cu);
                if (btnNegative != null) {
                    ponId = R.id.dw;
                    if (((ConstraintLayout) j0_2.y(ponView, R.id.dw)) != null) {
                        ponId = R.id.dx;
                        if (((ConstraintLayout) j0_2.y(ponView, R.id.dx)) != null) {
                            ponId = R.id.e3;
                            if (((ConstraintLayout) j0_2.y(ponView, R.id.e3)) != null) {
                                ponId = R.id.t3;
                                if (((AppCompatTextView) j0_2.y(ponView, R.id.t3)) != null) {
                                    ponId = R.id.tb;
                                    if (((AppCompatTextView) j0_2.y(ponView, R.id.tb)) != null) {
                                        return new ConfirmDialogBinding((LinearLayout) ponView, btnClose, btnPositive, btnNegative);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("").concat(ponView.getResources().getResourceName(ponId)));
    }

    @Override
    public final void initViews() {
        Analytics.track(StringDecoder.decode(""), null, null, 14);
    }

    @Override
    public final void initListeners() {
        ((ConfirmDialogBinding) getBinding()).positiveButton.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        ((ConfirmDialogBinding) getBinding()).negativeButton.setOnClickListener(new ConfirmDialogClickListener(this, 1));
        ((ConfirmDialogBinding) getBinding()).closeButton.setOnClickListener(new ConfirmDialogClickListener(this, 2));
    }
}
