/*
 * The caller sets the fields before showing the dialog, and initViews applies them to the views.
 * Two InputTextWatcher and three InputActionClickListener instances, told apart by their index,
 * carry the input and button behaviour. The error line starts hidden and appears only through
 * showError.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import analytics.Analytics;
import app.base2.BaseDialogFragment;
import app.ui.binding.DialogBinding;
import app.util.UiUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dialog asking for a file name: an input prefilled with {@code text} (its hint is {@code hint}) with a clear
 * button, cancel and confirm buttons, and an error line (the titleText view) shown by {@link #showError}.
 * Confirm hands the entered text to {@code onConfirm}; the caller dismisses the dialog when the name is accepted.
 */
public final class ClearableInputDialog extends BaseDialogFragment<DialogBinding> {
    public static final int DEFAULT_INDEX = 0;

    public String title;
    public String hint;
    public String text;
    public String trackingName;
    public Function0 onCancel;
    public Function1 onConfirm;

    /**
     * A null or empty name sends nothing to analytics.
     */
    public static void logEvent(ClearableInputDialog dialog, String name) {
        if (!TextUtils.isEmpty(name)) {
            Analytics.logEvent(name);
        }
    }

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogBinding.inflate(inflater, container);
    }

    @Override
    public final void initViews() {
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if ((window = dialog.getWindow()) != null) {
                // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens with the dialog and
                // serves the focus requested at the end of initViews.
                window.setSoftInputMode(5);
            }
        }
        DialogBinding binding = getBinding();
        // 8 is View.GONE, which keeps the error line hidden until showError.
        binding.titleText.setVisibility(8);
        AppCompatEditText input = (AppCompatEditText) binding.searchBar.inputField;
        input.setHint(hint);
        // The watchers are added before setText, so the prefilled text already passes through
        // them.
        input.addTextChangedListener(new InputTextWatcher(this, 0));
        input.addTextChangedListener(new InputTextWatcher(this, 1));
        input.setText(text);
        if (text != null) {
            // This puts the cursor after the prefilled name; for the text "scan" it lands at 4.
            input.setSelection(text.length());
        }
        // The clear button and secondaryButton start in the state the initial text calls for: null
        // or empty text hides the clear button and disables secondaryButton.
        binding.searchBar.clearButton.setVisibility(UiUtils.visibilityOf(!TextUtils.isEmpty(text)));
        binding.secondaryButton.setEnabled(!TextUtils.isEmpty(text));
        input.requestFocus();
    }

    @Override
    public final void initListeners() {
        DialogBinding binding = getBinding();
        binding.searchBar.clearButton.setOnClickListener(new InputActionClickListener(this, 0));
        binding.primaryButton.setOnClickListener(new InputActionClickListener(this, 1));
        binding.secondaryButton.setOnClickListener(new InputActionClickListener(this, 2));
    }

    public final void showError(String message) {
        DialogBinding binding = getBinding();
        binding.titleText.setText(message);
        // 0 is View.VISIBLE.
        binding.titleText.setVisibility(0);
    }
}
