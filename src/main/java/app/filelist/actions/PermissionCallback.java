/*
 * Receives the password typed into a dialog and starts the matching password operation on a file
 * handle. Kind 0 is built with a prompt dialog. It checks the entry against the file, sets the
 * dialog's loading state from the result and, on a match, asks the handle to remove the password.
 * Kind 1 is built with an entry dialog and asks the handle to set the entered password. Each
 * operation gets a ResultCallback (kind 1 for removal, kind 0 for setting) that carries the
 * record, handle, dismiss action and dialog, so the outcome can be applied when the handle reports
 * back.
 */
package app.filelist.actions;

import androidx.fragment.app.FragmentActivity;

import pdf.password.FileHandle;

import app.data.RecordInfo;

import kotlin.Unit;

import app.base2.BaseDialogFragment;

import app.dialog.PasswordEntryDialog;
import app.dialog.PasswordPromptDialog;

import app.flow2.DismissLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionCallback implements Function1 {
    // 0 checks the entered password before removing it, 1 sets a new password
    public final int kind;
    /**
     * File whose password is checked, removed or set; the ResultCallback started from here
     * releases it.
     */
    public final FileHandle permissions;
    public final FileListFragment host;
    public final RecordInfo item;
    public final Function0 callback;
    /**
     * Dialog that collected the password; its concrete type depends on kind and is cast back in
     * invoke.
     */
    public final BaseDialogFragment state;

    public PermissionCallback(final FileHandle fileHandle, final PasswordPromptDialog passwordPromptDialog, final FileListFragment fileListFragment, final RecordInfo recordInfo, final DismissLambda dismissLambda) {
        this.kind = 0;
        this.permissions = fileHandle;
        this.state = passwordPromptDialog;
        this.host = fileListFragment;
        this.item = recordInfo;
        this.callback = dismissLambda;
    }

    public PermissionCallback(final FileHandle fileHandle, final FileListFragment fileListFragment, final RecordInfo recordInfo, final DismissLambda dismissLambda, final PasswordEntryDialog passwordEntryDialog) {
        this.kind = 1;
        this.permissions = fileHandle;
        this.host = fileListFragment;
        this.item = recordInfo;
        this.callback = dismissLambda;
        this.state = passwordEntryDialog;
    }

    @Override
    public final Object invoke(final Object password) {
        final Unit unit = Unit.INSTANCE;
        final String password2 = (String) password;
        final FileHandle permissions = this.permissions;
        final FileListFragment host = this.host;
        switch (this.kind) {
            // Any kind other than 0 lands here; a null password starts nothing, so the dialog
            // stays as it is.
            default: {
                final PasswordEntryDialog passwordEntryDialog = (PasswordEntryDialog) this.state;
                if (password2 != null) {
                    permissions.setPassword(host.requireActivity(), password2, new ResultCallback(0, this.item, permissions, this.callback, passwordEntryDialog));
                    break;
                }
                break;
            }
            case 0: {
                final PasswordPromptDialog instance = (PasswordPromptDialog) this.state;
                final boolean valid = permissions.checkPassword(password2);
                // The dialog is given the check result, so a wrong password only updates its state
                // and starts no removal.
                instance.setLoading(valid);
                if (valid) {
                    final FileHandle firstPermission = permissions;
                    final FragmentActivity activity = host.requireActivity();
                    final ResultCallback resultCallback2 = new ResultCallback(1, this.item, firstPermission, this.callback, instance);
                    // The handle's own file path is passed as the path argument along with the
                    // verified password.
                    firstPermission.removePassword(activity, password2, firstPermission.filePath, resultCallback2);
                    break;
                }
                break;
            }
        }
        return unit;
    }
}
