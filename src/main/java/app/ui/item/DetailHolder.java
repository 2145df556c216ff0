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
import strings.StringDecoder;
import app.ui.binding.TextPanelBinding;
import app.util.FormatUtils;

import ci.x_2;

import com.facebook.internal.j0_2;
import com.facebook.internal.m0_2;
import com.pelvivik.scanner.R;

public final class DetailHolder extends BaseDialogFragment<TextPanelBinding> {
    public static final int DEFAULT_KIND = 0;
    public RecordInfo item;

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.b0, container, false);
        int id;
        // Every listed child must exist; the first missing one is reported by its resource name.
        lookup:
        {
            id = R.id.cy;
            AppCompatButton button = (AppCompatButton) j0_2.y(view, id);
            if (button == null) break lookup;
            id = R.id.e3;
            if ((ConstraintLayout) j0_2.y(view, id) == null) break lookup;
            id = R.id.kg;
            if ((LinearLayout) j0_2.y(view, id) == null) break lookup;
            id = R.id.sh;
            AppCompatTextView titleText = (AppCompatTextView) j0_2.y(view, id);
            if (titleText == null) break lookup;
            id = R.id.sk;
            AppCompatTextView dateText = (AppCompatTextView) j0_2.y(view, id);
            if (dateText == null) break lookup;
            id = R.id.sl;
            AppCompatTextView captionText = (AppCompatTextView) j0_2.y(view, id);
            if (captionText == null) break lookup;
            id = R.id.sw;
            AppCompatTextView descriptionText = (AppCompatTextView) j0_2.y(view, id);
            if (descriptionText == null) break lookup;
            id = R.id.t5;
            AppCompatTextView sizeText = (AppCompatTextView) j0_2.y(view, id);
            if (sizeText == null) break lookup;
            id = R.id.tc;
            if ((AppCompatTextView) j0_2.y(view, id) == null) break lookup;
            id = R.id.td;
            if ((AppCompatTextView) j0_2.y(view, id) == null) break lookup;
            id = R.id.te;
            if ((AppCompatTextView) j0_2.y(view, id) == null) break lookup;
            id = R.id.tf;
            if ((AppCompatTextView) j0_2.y(view, id) == null) break lookup;
            id = R.id.tg;
            if ((AppCompatTextView) j0_2.y(view, id) == null) break lookup;
            return new TextPanelBinding((LinearLayout) view, button, titleText, dateText, captionText, descriptionText, sizeText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override
    public final void initViews() {
        RecordInfo item = this.item;
        if (item != null) {
            ((TextPanelBinding) getBinding()).titleText.setText(item.title);
            ((TextPanelBinding) getBinding()).descriptionText.setText(item.description);
            x_2.g0(com.bumptech.glide.c_2.G(this), null, new TimeTextCoroutine(this, item, null), 3);
            ((TextPanelBinding) getBinding()).dateText.setText(FormatUtils.formatDate(item.startTime));
            ((TextPanelBinding) getBinding()).sizeText.setText(FormatUtils.formatSize(item.size));
        }
    }

    @Override
    public final void initListeners() {
        ((TextPanelBinding) getBinding()).button.setOnClickListener(new m0_2(this, 11));
    }
}
