/*
 * Two-stage callback that unlocks a record with a password. The kind 0 instance receives the typed
 * string and checks it with FileHandle.verifyPassword. Only on a match does it call
 * FileHandle.unlock, passing a kind 1 instance built from the same fields. The kind 1 instance
 * receives the Boolean outcome and updates the record and list on success. In both outcomes it
 * then shows a toast, clears the stored password, runs onDone and dismisses the dialog.
 */
package app.flow2;

import androidx.fragment.app.FragmentActivity;

import app.data.RecordInfo;
import app.dialog.PasswordPromptDialog;
import app.util.UiUtils;

import com.pelvivik.scanner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pdf.password.FileHandle;

public final class PermissionResultHandler implements Function1 {

    public final int kind;
    public final RecordInfo item;
    public final BaseListFragment fragment;
    public final FileHandle picker;
    public final Function0 onDone;
    public final PasswordPromptDialog dialog;

    public PermissionResultHandler(FileHandle picker, PasswordPromptDialog dialog, BaseListFragment fragment, RecordInfo item, DismissLambda onDone) {

        super();
        this.kind = 0;
        this.item = item;
        this.fragment = fragment;
        this.picker = picker;
        this.onDone = onDone;
        this.dialog = dialog;

    }

    /**
     * Builds the kind 1 stage; only the parameter order and kind differ from the other
     * constructor.
     */
    public PermissionResultHandler(RecordInfo item, BaseListFragment fragment, FileHandle picker, Function0 onDone, PasswordPromptDialog dialog) {

        super();
        this.kind = 1;
        this.item = item;
        this.fragment = fragment;
        this.picker = picker;
        this.onDone = onDone;
        this.dialog = dialog;

    }

    @Override
    public Object invoke(Object object) {

        Unit unit = Unit.INSTANCE;
        boolean b;
        BaseListFragment listFragment = this.fragment;
        switch (kind) {
            case 0: {
                String password = (String) object;
                int position = BaseListFragment.DEFAULT_POSITION;
                b = this.picker.verifyPassword(password);
                // The check result sets the dialog's loading state. A wrong password does nothing
                // more, so the dialog stays open for another try.
                this.dialog.setLoading(b);
                if (b) {
                    FragmentActivity activity = listFragment.requireActivity();
                    PermissionResultHandler next = new PermissionResultHandler(item, listFragment, picker, onDone, dialog);
                    this.picker.unlock(activity, password, this.picker.lockKey, next);
                }

                return unit;
            }
            default:
                b = (Boolean) object;
                int position = BaseListFragment.DEFAULT_POSITION;
                if (b) {
                    // A successful unlock marks the record not completed and empties its note
                    // before the view model reloads the list.
                    item.completed = false;
                    item.note = "";
                    UiUtils.showToast(R.string.mv);
                    listFragment.getViewModel().reload();
                } else {
                    UiUtils.showToast(R.string.dy);
                }

                // These three steps run after both outcomes, so the password is cleared even when
                // unlocking fails.
                this.picker.clearPassword();
                this.onDone.invoke();
                this.dialog.dismiss();
                return unit;
        }
    }
}
