/*
 * Number entry dialog with one button and one edit text. The button is enabled only while the
 * trimmed text parses to an integer from 1 to maxLength. The hint shows maxLength, with a decoded
 * prefix when it is above 1. Tapping the button passes the entered number minus one to onSubmit
 * and then dismisses. maxLength should be set before initViews, which reads it once for the hint.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.TextViewKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import app.base2.BaseDialogFragment;
import app.ui.binding.ButtonEditBinding;
import strings.StringDecoder;

public final class TextInputDialog extends BaseDialogFragment<ButtonEditBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Inclusive upper bound. With the default 0, no entry enables the button.
     */
    public int maxLength;
    /**
     * No-op by default. It receives a zero-based value, one less than the number typed.
     */
    public kotlin.jvm.functions.Function1 onSubmit = text -> kotlin.Unit.INSTANCE;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.b1, viewGroup, false);
        // Every required child must be present; the id of the first missing one is reported.
        int id = R.id.cy;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cy);
        if (button != null) {
            id = R.id.dw;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dw) != null) {
                id = R.id.e3;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e3) != null) {
                    id = R.id.ga;
                    AppCompatEditText editor = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.ga);
                    if (editor != null) {
                        // Only the button and the edit text are stored; the two layouts must exist
                        // but are not held.
                        return new ButtonEditBinding((LinearLayout) view, button, editor);
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initViews() {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // When there is no dialog or no window, the keyboard request is skipped and focus is
            // still requested.
            window.setSoftInputMode(5);
        }
        ((ButtonEditBinding) getBinding()).editor.requestFocus();
        ButtonEditBinding buttonEditBinding = (ButtonEditBinding) getBinding();
        int i = this.maxLength;
        // Example: maxLength 12 gives the decoded prefix followed by "12", while maxLength 1 gives
        // just "1".
        buttonEditBinding.editor.setHint(i > 1 ? StringDecoder.decode("").concat(String.valueOf(i)) : String.valueOf(i));
    }

    @Override
    public final void initListeners() {
        // The button takes a number from 1 to maxLength
        TextViewKt.doAfterTextChanged(((ButtonEditBinding) getBinding()).editor, editable -> {
            int value;
            try {
                // " 7 " trims to "7" and parses. Empty text, letters or numbers beyond int range
                // throw NumberFormatException, become 0, and leave the button disabled.
                value = Integer.parseInt(String.valueOf(editable).trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
            ((ButtonEditBinding) getBinding()).button.setEnabled(value >= 1 && value <= this.maxLength);
            return kotlin.Unit.INSTANCE;
        });
        ((ButtonEditBinding) getBinding()).button.setOnClickListener(view -> {
            // Parses the same trimmed text the watcher accepted when it enabled the button.
            // Example: entering 3 submits 2.
            this.onSubmit.invoke(Integer.parseInt(String.valueOf(((ButtonEditBinding) getBinding()).editor.getText()).trim()) - 1); // the page index
            // The dialog closes after onSubmit returns.
            dismiss();
        });
    }
}
