package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.w2_2;

import com.ironsource.mediationsdk.b0_2;

import app.base2.BaseDialogFragment;
import app.data.RecordInfo;
import app.ui.binding.DialogBinding;
import strings.StringDecoder;

public final class PrefilledTextDialog extends BaseDialogFragment<DialogBinding> {
    public static final int DEFAULT_VALUE = 0;
    public RecordInfo prefill;
    public sh.a_2 onDismiss = new b0_2(23);

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final g2.a_2 createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogBinding.inflate(inflater, viewGroup);
    }

    @Override
    public final void initViews() {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setSoftInputMode(5);
        }
        ((AppCompatEditText) getBinding().searchBar.inputField).addTextChangedListener(new w2_2(this, 4));
        AppCompatEditText appCompatEditText = (AppCompatEditText) getBinding().searchBar.inputField;
        RecordInfo recordInfo = this.prefill;
        if (recordInfo != null) {
            int w = ai.l_2.W(recordInfo.title, StringDecoder.decode("dQ=="), 6);
            appCompatEditText.setText(recordInfo.title);
            appCompatEditText.setSelection(0, w == -1 ? recordInfo.title.length() : w);
            appCompatEditText.requestFocus();
        }
    }

    @Override
    public final void initListeners() {
        getBinding().primaryButton.setOnClickListener(new RenameClickListener(this, 0));
        getBinding().secondaryButton.setOnClickListener(new RenameClickListener(this, 1));
    }
}
