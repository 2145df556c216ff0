package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.j0_2;
import com.ironsource.mediationsdk.b0_2;
import com.pelvivik.scanner.R;

import app.base2.BaseDialogFragment;
import app.ui.binding.ThreeButtonBinding;
import strings.StringDecoder;

public final class ThreeButtonDialog extends BaseDialogFragment<ThreeButtonBinding> {
    public static final int DEFAULT_VALUE = 0;
    public sh.a_2 onPrimary = new b0_2(24);
    public sh.a_2 onSecondary = new b0_2(25);

    @Override
    public final g2.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = getLayoutInflater().inflate(R.layout.bm, viewGroup, false);
        // Every required child must be present; the id of the first missing one is reported.
        int id = R.id_2.cx;
        AppCompatButton primaryButton = (AppCompatButton) j0_2.y(view, R.id_2.cx);
        if (primaryButton != null) {
            id = R.id_2.d3;
            AppCompatButton secondaryButton = (AppCompatButton) j0_2.y(view, R.id_2.d3);
            if (secondaryButton != null) {
                id = R.id_2.dw;
                if ((ConstraintLayout) j0_2.y(view, R.id_2.dw) != null) {
                    id = R.id_2.e3;
                    if ((ConstraintLayout) j0_2.y(view, R.id_2.e3) != null) {
                        id = R.id_2.i8;
                        AppCompatImageView closeIcon = (AppCompatImageView) j0_2.y(view, R.id_2.i8);
                        if (closeIcon != null) {
                            id = R.id_2.t3;
                            if ((AppCompatTextView) j0_2.y(view, R.id_2.t3) != null) {
                                id = R.id_2.tb;
                                if ((AppCompatTextView) j0_2.y(view, R.id_2.tb) != null) {
                                    return new ThreeButtonBinding((LinearLayout) view, primaryButton, secondaryButton, closeIcon);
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
    }

    @Override
    public final void initListeners() {
        ((ThreeButtonBinding) getBinding()).closeIcon.setOnClickListener(new ThreeButtonClickListener(this, 0));
        ((ThreeButtonBinding) getBinding()).primaryButton.setOnClickListener(new ThreeButtonClickListener(this, 1));
        ((ThreeButtonBinding) getBinding()).secondaryButton.setOnClickListener(new ThreeButtonClickListener(this, 2));
    }
}
