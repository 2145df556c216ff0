/*
 * Builds its binding by hand from layout bd, looking up the close, confirm and cancel views in
 * turn. A missing view ends in a NullPointerException that names its resource. initViews shows the
 * item's cleaned file name when both the tb view and item exist. Each button gets a
 * PromptDialogClickListener, indexed 0 for close, 1 for positive and 2 for negative. onConfirm,
 * onCancel and item are set by the caller before showing.
 */
package app.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base2.BaseDialogFragment;
import app.recycle.TrashBinItemState;
import app.ui.binding.ConfirmDialogBinding;
import app.util.UiUtils;
import com.pelvivik.scanner.R;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

/** Choice for one file of the recycle bin: confirm (restore) or the other action (delete for good), or close. */
public final class ActionDialogBuilder extends BaseDialogFragment<ConfirmDialogBinding> {
    public static final int DEFAULT_CODE = 0;
    public Function0 onConfirm;
    public Function0 onCancel;
    public TrashBinItemState item;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the inflated root is returned to serve as the dialog's content
        // instead of being added to container.
        View view = inflater.inflate(R.layout.bd, container, false);
        // id always holds the view currently being looked up, so the exception names the first one
        // missing; for example, if cn is absent, id is R.id.cn at the throw.
        int id = R.id.cl;
        AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cl);
        if (close != null) {
            id = R.id.cn;
            AppCompatButton confirm = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cn);
            if (confirm != null) {
                id = R.id.cu;
                AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cu);
                if (cancel != null) {
                    return new ConfirmDialogBinding((LinearLayout) view, close, confirm, cancel);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initViews() {
        // tb is not a field of the binding, so it is looked up by id and may be null.
        TextView name = getBinding().getRoot().findViewById(R.id.tb);
        if (name != null && item != null) {
            name.setText(UiUtils.INSTANCE.cleanFileName(item.file));
        }
    }

    @Override
    public final void initListeners() {
        ((ConfirmDialogBinding) getBinding()).closeButton.setOnClickListener(new PromptDialogClickListener(this, 0));
        ((ConfirmDialogBinding) getBinding()).positiveButton.setOnClickListener(new PromptDialogClickListener(this, 1));
        ((ConfirmDialogBinding) getBinding()).negativeButton.setOnClickListener(new PromptDialogClickListener(this, 2));
    }
}
