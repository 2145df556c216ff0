/*
 * A non-cancelable confirmation dialog that logs an analytics event when its views are set up.
 * Clicks on its button and on one text view are handed to `DialogButtonListener`. The button uses
 * action 0, which runs `onConfirm` and dismisses. The text view uses action 1, which only logs and
 * dismisses. `createBinding` requires six child views but keeps only the button and that text view
 * in the binding.
 */
package app.dialogs2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import analytics.Analytics;

import app.base2.BaseDialogFragment;
import app.dialog2.LazyProvider;
import app.ui.binding.SimpleRowBinding;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

import kotlin.jvm.functions.Function0;

import strings.StringDecoder;

public final class ConfirmDialog extends BaseDialogFragment<SimpleRowBinding> {
    public static final int mode = 0;
    /**
     * The default callback is a `LazyProvider` built with 3. It is invoked only from the action-0
     * branch of `DialogButtonListener`.
     */
    public Function0 onConfirm = new LazyProvider(3);

    @Override
    public final boolean isDialogCancelable() {
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // The view is inflated with the fragment's own `getLayoutInflater()` rather than the
        // `inflater` parameter.
        View view = getLayoutInflater().inflate(R.layout.bh, group, false);
        // id of the view being looked up, reported if it is missing
        int i = R.id.d4;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.d4);
        if (button != null) {
            i = R.id.dw;
            // The container, the image and two other text views are only checked for presence and
            // are never stored. A missing one still aborts binding creation.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dw) != null) {
                i = R.id.ix;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ix) != null) {
                    i = R.id.sb;
                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.sb);
                    if (textView != null) {
                        i = R.id.sr;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.sr) != null) {
                            i = R.id.tb;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tb) != null) {
                                return new SimpleRowBinding((LinearLayout) view, button, textView);
                            }
                        }
                    }
                }
            }
        }
        // `i` holds the id of the first child whose lookup returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override
    public final void initViews() {
        // An event is logged each time the views are initialised, with both middle arguments null.
        Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
    }

    @Override
    public final void initListeners() {
        ((SimpleRowBinding) getBinding()).button.setOnClickListener(new DialogButtonListener(this, 0));
        ((SimpleRowBinding) getBinding()).textView.setOnClickListener(new DialogButtonListener(this, 1));
    }
}
