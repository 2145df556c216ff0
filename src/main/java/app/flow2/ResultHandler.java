/*
 * Two-stage callback around FileHandle.openPassword. The kind 0 instance receives the entered
 * string, returns early on null, and passes it to openPassword with a kind 1 instance as the
 * completion callback. On success the kind 1 instance marks the record completed, empties its
 * note, shows a toast and reloads the list. On failure it shows a different toast. In both cases
 * it then clears the password, runs onDone and dismisses the dialog.
 */
package app.flow2;

import androidx.fragment.app.FragmentActivity;

import com.pelvivik.scanner.R;

import app.data.RecordInfo;
import app.dialog.PasswordEntryDialog;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pdf.password.FileHandle;

public final class ResultHandler implements Function1 {

    public final int k;
    public final FileHandle picker;
    public final BaseListFragment fragment;
    public final Function0 onDone;
    public final RecordInfo item;
    public final PasswordEntryDialog dialog;

    public ResultHandler(FileHandle picker, BaseListFragment fragment, RecordInfo item, DismissLambda onDone, PasswordEntryDialog dialog) {
        super();
        this.k = 0;

        this.item = item;
        this.picker = picker;
        this.fragment = fragment;
        this.onDone = onDone;
        this.dialog = dialog;

    }

    public ResultHandler(RecordInfo item, BaseListFragment fragment, FileHandle picker, Function0 onDone, PasswordEntryDialog dialog) {
        super();
        this.k = 1;

        this.item = item;
        this.fragment = fragment;
        this.picker = picker;
        this.onDone = onDone;
        this.dialog = dialog;

    }

    @Override
    public Object invoke(Object object) {
        Unit _r_ = Unit.INSTANCE;

        BaseListFragment listFragment;
        listFragment = this.fragment;
        switch (this.k) {
            case 0:
                String path = (String) object;
                int i = BaseListFragment.DEFAULT_POSITION;
                // A null string ends the flow here, so onDone is not run and the dialog is not
                // dismissed.
                if (path == null)
                    return _r_;
                FragmentActivity act = listFragment.requireActivity();
                ResultHandler next = new ResultHandler(item, listFragment, picker, onDone, dialog);
                this.picker.openPassword(act, path, next);
                return _r_;
            default:

                boolean result = (Boolean) object;
                int j = BaseListFragment.DEFAULT_POSITION;
                if (result) {
                    // Success sets completed to true, while the kind 1 PermissionResultHandler
                    // sets it back to false.
                    item.completed = true;
                    item.note = "";
                    UiUtils.showToast(R.string.fh);
                    listFragment.getViewModel().reload();
                } else {
                    UiUtils.showToast(R.string.dy);
                }

                this.picker.clearPassword();
                this.onDone.invoke();
                this.dialog.dismiss();
                break;
        }

        return _r_;
    }
}
