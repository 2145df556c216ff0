package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.j0_2;
import com.pelvivik.scanner.R;

import app.base2.BaseDialogFragment;
import app.ui.binding.TwoButtonBinding;
import strings.StringDecoder;

public final class ConfirmDialog extends BaseDialogFragment<TwoButtonBinding> {
    public static final int DEFAULT_INDEX = 0;
    public sh.a_2 onConfirm;

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final g2.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.bc, viewGroup, false);
        // Every required child must be present; the id of the first missing one is reported.
        int id = R.id_2.cx;
        AppCompatButton buttonOne = (AppCompatButton) j0_2.y(view, R.id_2.cx);
        if (buttonOne != null) {
            id = R.id_2.d8;
            AppCompatButton buttonTwo = (AppCompatButton) j0_2.y(view, R.id_2.d8);
            if (buttonTwo != null) {
                id = R.id_2.dw;
                if ((ConstraintLayout) j0_2.y(view, R.id_2.dw) != null) {
                    id = R.id_2.e3;
                    if ((ConstraintLayout) j0_2.y(view, R.id_2.e3) != null) {
                        id = R.id_2.t3;
                        if ((AppCompatTextView) j0_2.y(view, R.id_2.t3) != null) {
                            id = R.id_2.tb;
                            if ((AppCompatTextView) j0_2.y(view, R.id_2.tb) != null) {
                                return new TwoButtonBinding((LinearLayout) view, buttonOne, buttonTwo);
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
        ((TwoButtonBinding) getBinding()).buttonTwo.setOnClickListener(new DialogClickListener2(this, 0));
        ((TwoButtonBinding) getBinding()).buttonOne.setOnClickListener(new DialogClickListener2(this, 1));
    }
}
