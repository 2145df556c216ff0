/*
 * Text dialog built from DialogBinding that reports itself as not cancellable. When prefill is
 * set, it puts the record's title into the search bar field and selects the title up to the last
 * occurrence of a decoded marker, or the whole title if the marker is absent. The secondary button
 * is enabled only while the field has text, and both buttons go to RenameClickListener with codes
 * 0 and 1.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.TextViewKt;

import android.text.TextUtils;

import app.base2.BaseDialogFragment;
import app.data.RecordInfo;
import app.ui.binding.DialogBinding;
import strings.StringDecoder;

public final class PrefilledTextDialog extends BaseDialogFragment<DialogBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * May be null; the field then starts empty, with no selection and no focus request.
     */
    public RecordInfo prefill;
    /**
     * Starts as a no-op lambda rather than null.
     */
    public kotlin.jvm.functions.Function0 onDismiss = () -> kotlin.Unit.INSTANCE;

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogBinding.inflate(inflater, viewGroup);
    }

    @Override
    public final void initViews() {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setSoftInputMode(5);
        }
        // The watcher is registered before setText below, so the prefilled title itself triggers
        // it and enables the secondary button when the title is non-empty.
        TextViewKt.doAfterTextChanged((AppCompatEditText) getBinding().searchBar.inputField, editable -> {
            getBinding().secondaryButton.setEnabled(!TextUtils.isEmpty(editable));
            return kotlin.Unit.INSTANCE;
        });
        AppCompatEditText appCompatEditText = (AppCompatEditText) getBinding().searchBar.inputField;
        RecordInfo recordInfo = this.prefill;
        if (recordInfo != null) {
            int w = recordInfo.title.lastIndexOf(StringDecoder.decode("dQ=="));
            appCompatEditText.setText(recordInfo.title);
            // Example: for a 10-character title with the marker at index 6, characters 0 to 5 are
            // selected. With no marker, w is -1 and all 10 characters are selected.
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
