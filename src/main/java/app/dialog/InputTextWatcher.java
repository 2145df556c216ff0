/*
 * Text watcher for ClearableInputDialog whose action code picks what happens after each edit. Code
 * 0 makes the clear button's visibility and the secondary button's enabled state follow whether
 * the text is non-empty. Any other code removes the title text. Only afterTextChanged does work;
 * the other two callbacks are empty.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.ui.binding.DialogBinding;
import app.util.UiUtils;

public final class InputTextWatcher implements TextWatcher {
    public final int action;
    public final ClearableInputDialog dialog;

    public InputTextWatcher(ClearableInputDialog clearableInputDialog, int i) {
        this.action = i;
        this.dialog = clearableInputDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ClearableInputDialog clearableInputDialog = this.dialog;
        switch (this.action) {
            case 0:
                // TextUtils.isEmpty treats null and "" alike. Deleting the last character passes
                // false to UiUtils.visibilityOf for the clear button and disables the secondary
                // button in the same pass.
                int i = ClearableInputDialog.DEFAULT_INDEX;
                ((DialogBinding) clearableInputDialog.getBinding()).searchBar.clearButton.setVisibility(UiUtils.visibilityOf(!TextUtils.isEmpty(editable)));
                ((DialogBinding) clearableInputDialog.getBinding()).secondaryButton.setEnabled(!TextUtils.isEmpty(editable));
                return;
            default:
                // 8 is View.GONE, so the first edit takes the title out of the layout, and nothing
                // in this watcher brings it back.
                int i2 = ClearableInputDialog.DEFAULT_INDEX;
                ((DialogBinding) clearableInputDialog.getBinding()).titleText.setVisibility(8);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
