/*
 * Shows a non-cancelable two-button message dialog and reports it to analytics with the message
 * text attached. createBinding inflates the layout, checks five child views and keeps the root
 * plus the positive and negative buttons. initViews logs once, and initListeners wires both
 * buttons to SimpleMessageClickListener, which calls back into logEvent and onConfirm on this
 * instance.
 */
package app.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivik.scanner.R;

import ads.AdType;
import analytics.Analytics;
import app.base2.BaseDialogFragment;
import app.ui.binding.DialogButtonsBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;
import app.readonly.Maps;

public final class SimpleMessageDialog extends BaseDialogFragment<DialogButtonsBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Defaults to a no-op returning Unit, so the positive button works even when no callback was
     * set.
     */
    public Function0 onConfirm = () -> Unit.INSTANCE;
    /**
     * Sent as the map value in every logged event; the empty default keeps that value non-null
     * unless null is assigned.
     */
    public String message = "";

    @Override
    public final boolean isDialogCancelable() {
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View ponView = inflater.inflate(R.layout.bf, container, false);
        // Tracks the id being looked up so the exception below can name whichever view was
        // missing.
        int ponId = R.id.cn;
        AppCompatButton btnPositive = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.cn);
        if (btnPositive != null) {
            ponId = R.id.cw;
            AppCompatButton btnNegative = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.cw);
            if (btnNegative != null) {
                ponId = R.id.dw;
                // The three lookups from here only check presence; their views are not kept in the
                // binding.
                if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.dw)) != null) {
                    ponId = R.id.e3;
                    if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.e3)) != null) {
                        ponId = R.id.sd;
                        if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.sd)) != null) {
                            return new DialogButtonsBinding((LinearLayout) ponView, btnPositive, btnNegative);
                        }
                    }
                }
            }
        }
        // Thrown at the first lookup that returns null, with that id's resource name appended to
        // the message.
        throw new NullPointerException(StringDecoder.decode("").concat(ponView.getResources().getResourceName(ponId)));
    }

    @Override
    public final void initViews() {
        // Logs when the views are set up, carrying whatever message holds at that moment.
        logEvent(StringDecoder.decode(""));
    }

    /**
     * Index 0 gives the negative button dismiss-only behaviour, and 1 gives the positive button
     * the confirm behaviour.
     */
    @Override
    public final void initListeners() {
        ((DialogButtonsBinding) getBinding()).negativeButton.setOnClickListener(new SimpleMessageClickListener(this, 0));
        ((DialogButtonsBinding) getBinding()).positiveButton.setOnClickListener(new SimpleMessageClickListener(this, 1));
    }

    public final void logEvent(String tag) {
        // Sends the tag with AdType.DIALOG and a one-entry map from a fixed key to message; the
        // trailing 8 is passed to Analytics as given.
        Analytics.logEvent(tag, AdType.DIALOG, kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(StringDecoder.decode(""), this.message)}), 8);
    }
}
