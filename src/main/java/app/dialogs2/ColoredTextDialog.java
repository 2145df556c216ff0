/*
 * Shows a dialog whose label is built from a formatted string with two inserted pieces, and each
 * piece is then given a color. The dialog reports itself as not cancelable, and its single button
 * ends it. `createBinding` inflates the layout and wraps the button and the label. `initViews`
 * fills the label and `initListeners` wires the button. Both read the binding through
 * `getBinding`, so they depend on a binding having been created first.
 */
package app.dialogs2;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.base2.BaseDialogFragment;
import app.ui.binding.ButtonLabelBinding;


import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlin.Unit;
import strings.StringDecoder;

public final class ColoredTextDialog extends BaseDialogFragment<ButtonLabelBinding> {
    public static final int mode = 0;
    /**
     * The default callback does nothing and returns `Unit`. Callers replace it to react to the
     * button press.
     */
    public Function1 onDismiss = intent -> Unit.INSTANCE;

    @Override
    public final boolean isDialogCancelable() {
        // Returning false reports this dialog to the base class as not cancelable.
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.b7, group, false);
        // id of the view being looked up, reported if it is missing
        int i = R.id.cy;
        // Each required child is looked up in turn. After a failed lookup, `i` still holds that
        // child's id, which is used for the exception message.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cy);
        if (button != null) {
            i = R.id.tb;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tb);
            if (label != null) {
                return new ButtonLabelBinding((LinearLayout) view, button, label);
            }
        }
        // This line is reached only when a lookup returned null. `getResourceName` turns the id
        // left in `i` into a readable name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override
    public final void initViews() {
        String string = getString(R.string.a7);
        String string2 = getString(R.string.a5);
        String string3 = getString(R.string.l1, string, string2);
        SpannableString spannableString = new SpannableString(string3);
        // Both pieces are located by a case-sensitive search from index 0, so only the first
        // occurrence of each is colored.
        int start = StringsKt.indexOf(spannableString, string, 0, false);
        int start2 = StringsKt.indexOf(spannableString, string2, 0, false);
        // If either piece is absent from the formatted text, the method returns before `setText`,
        // so the label is left as it was.
        if (start == -1 || start2 == -1) {
            return;
        }
        // End offsets are exclusive. For example, a 5-character piece found at index 10 spans 10
        // to 15.
        int length = string.length() + start;
        int length2 = string2.length() + start2;
        // Flag 33 is `SPAN_EXCLUSIVE_EXCLUSIVE`. Each range gets its own `ForegroundColorSpan`,
        // because setting one span object twice moves it rather than duplicating it.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.qu)), start, length, 33);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.qu)), start2, length2, 33);
        ((ButtonLabelBinding) getBinding()).label.setText(spannableString);
    }

    @Override
    public final void initListeners() {
        ((ButtonLabelBinding) getBinding()).button.setOnClickListener(v -> {
            // The callback receives a new `Intent` before the dialog is dismissed.
            onDismiss.invoke(new android.content.Intent(StringDecoder.decode("")));
            dismiss();
        });
    }
}
