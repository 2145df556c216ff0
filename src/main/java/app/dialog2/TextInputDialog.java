/*
 * Shows a non-cancelable dialog with a title and two buttons, logging analytics events that carry
 * inputText. createBinding inflates the layout, checks six child views and keeps the root, both
 * buttons and the title view. initViews logs and fills the title, and initListeners hands both
 * buttons to EditTextDialogClickListener, which calls back into onConfirm and logEvent here.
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
import app.ui.binding.TextInputDialogBinding;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;
import androidx.viewbinding.ViewBinding;
import app.readonly.Maps;

public final class TextInputDialog extends BaseDialogFragment<TextInputDialogBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * May stay null; initViews then shows an empty title.
     */
    public String title;
    /**
     * LazyProvider(0) returns Unit with no other effect, so confirming with no callback set only
     * logs and dismisses.
     */
    public Function0 onConfirm = new LazyProvider(0);
    /**
     * Read here only as the value logged by logEvent; the empty default keeps that map value
     * non-null unless null is assigned.
     */
    public String inputText = "";

    @Override
    public final boolean isDialogCancelable() {
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View ponView = inflater.inflate(R.layout.bj, container, false);
        // ponId names the id currently being looked up, so a failed lookup reports the missing
        // view.
        int ponId = R.id.cl;
        AppCompatButton btnNegative = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.cl);
        if (btnNegative != null) {
            ponId = R.id.cz;
            AppCompatButton btnPositive = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.cz);
            if (btnPositive != null) {
                ponId = R.id.dw;
                if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.dw)) != null) {
                    ponId = R.id.e3;
                    if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.e3)) != null) {
                        ponId = R.id.sa;
                        // Unlike the other presence-only checks, the title view is kept because
                        // initViews writes to it.
                        AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.sa);
                        if (title != null) {
                            ponId = R.id.tb;
                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(ponView, R.id.tb)) != null) {
                                return new TextInputDialogBinding((LinearLayout) ponView, btnNegative, btnPositive, title);
                            }
                        }
                    }
                }
            }
        }
        // The nested checks stop at the first null, so the message names only that first missing
        // view.
        throw new NullPointerException(StringDecoder.decode("").concat(ponView.getResources().getResourceName(ponId)));
    }

    @Override
    public final void initViews() {
        // Logs first, then fills the title, with a null title replaced by an empty string.
        logEvent(StringDecoder.decode(""));
        ((TextInputDialogBinding) getBinding()).title.setText(this.title == null ? "" : this.title);
    }

    /**
     * Index 0 is the negative button and 1 the positive one, matching
     * EditTextDialogClickListener's branches.
     */
    @Override
    public final void initListeners() {
        ((TextInputDialogBinding) getBinding()).negativeButton.setOnClickListener(new EditTextDialogClickListener(this, 0));
        ((TextInputDialogBinding) getBinding()).positiveButton.setOnClickListener(new EditTextDialogClickListener(this, 1));
    }

    public final void logEvent(String tag) {
        // Same shape as SimpleMessageDialog's event: AdType.DIALOG, one fixed key mapped to
        // inputText, and 8 passed through.
        Analytics.logEvent(tag, AdType.DIALOG, kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(StringDecoder.decode(""), this.inputText)}), 8);
    }
}
