/*
 * Non-cancelable dialog that shows the details of one RecordInfo. createBinding inflates the
 * layout and verifies thirteen child views, then wraps six of them and the root in a
 * TextPanelBinding. initViews fills the texts from the item field, which must be set before the
 * views are built. It also starts TimeTextCoroutine on the lifecycle scope to fill the caption.
 * initListeners wires the close button to dismiss.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base2.BaseDialogFragment;
import app.data.RecordInfo;
import app.text.StringDecoder;
import app.ui.binding.TextPanelBinding;
import app.util.FormatUtils;


import androidx.viewbinding.ViewBindings;
import com.pelvivik.scanner.R;

public final class DetailHolder extends BaseDialogFragment<TextPanelBinding> {
    public static final int DEFAULT_KIND = 0;
    /**
     * Record to display, assigned from outside after construction; when it is still null at
     * initViews, the text views keep their layout contents.
     */
    public RecordInfo item;

    @Override
    public final boolean isDialogCancelable() {
        // Returning false keeps the dialog from being marked cancelable, so the button wired in
        // initListeners is the shown way to close it.
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.b0, container, false);
        // Holds the id of the last lookup, so after a break it names the child that was missing.
        int id;
        // Every listed child must exist; the first missing one is reported by its resource name.
        lookup:
        {
            id = R.id.cy;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (button == null) break lookup;
            id = R.id.e3;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.kg;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.sh;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break lookup;
            id = R.id.sk;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (dateText == null) break lookup;
            id = R.id.sl;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (captionText == null) break lookup;
            id = R.id.sw;
            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) break lookup;
            id = R.id.t5;
            AppCompatTextView sizeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (sizeText == null) break lookup;
            id = R.id.tc;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.td;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.te;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.tf;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.tg;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            // Seven of the thirteen checked children only have to exist; the button and five text
            // views are passed on with the root.
            return new TextPanelBinding((LinearLayout) view, button, titleText, dateText, captionText, descriptionText, sizeText);
        }
        // Reached only through a break; the exception message ends with the missing child's
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override
    public final void initViews() {
        RecordInfo item = this.item;
        if (item != null) {
            ((TextPanelBinding) getBinding()).titleText.setText(item.title);
            ((TextPanelBinding) getBinding()).hintText.setText(item.subtitle);
            // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled when
            // that lifecycle is destroyed; it sets captionText from the item's session timestamp
            // or its start time.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TimeTextCoroutine(this, item, null));
            ((TextPanelBinding) getBinding()).subtitleText.setText(FormatUtils.formatDate(item.startTime));
            ((TextPanelBinding) getBinding()).footerText.setText(FormatUtils.formatFileSize(item.endTime));
        }
    }

    @Override
    public final void initListeners() {
        ((TextPanelBinding) getBinding()).button.setOnClickListener(v -> dismiss());
    }
}
