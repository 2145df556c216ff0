/*
 * Runs one of three actions for a record chosen in its sheet, picked by the branch number fixed at
 * construction. Branch 0 logs an event, reloads the repository's files and starts the multi-select
 * screen for the record's path, then dismisses the sheet. Branch 1 opens the split preview through
 * a MergeActionLambda. If the file is protected and the record's note fails the password check, a
 * PasswordDialog collects a password first. Any other branch shows one of two password dialogs,
 * chosen by whether the file is already protected, each wired to a handler that can dismiss the
 * sheet.
 */
package app.flow2;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.data.RecordInfo;
import app.dialog.PasswordDialog;
import app.dialog.PasswordEntryDialog;
import app.dialog.PasswordPromptDialog;
import app.home.HomeViewModel;
import app.ui.item.ItemRow;
import kotlin.Unit;
import java.util.List;
import pdf.password.FileHandle;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import support.ActivityNav;

/**
 * Action picked in a record's sheet; {@code branch} selects opening the file,
 * opening it after a password check, or the password dialog.
 */
public final class ActionLambda implements Function0 {

    /**
     * Branch selector, with cases 0 and 1 and a default. It is not range-checked, so any value
     * other than 0 or 1 runs the default case.
     */
    public final int branch;

    public final RecordInfo item;

    public final ItemRow sheet;

    public final BaseListFragment owner;

    public ActionLambda(BaseListFragment owner, RecordInfo item, ItemRow sheet, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        Unit kotlinReturn = Unit.INSTANCE;
        int branch = this.branch;
        RecordInfo item = this.item;
        ItemRow sheet = this.sheet;
        BaseListFragment owner = this.owner;
        switch (branch) {
            case 0: {
                owner.getViewModel().logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                // The record's subtitle is treated as the file path, here and in the FileHandle
                // constructions of the other branches.
                String path = item.subtitle;
                owner.getViewModel();
                HomeViewModel.getRepository().loadFiles();
                owner.getViewModel();
                // The intent builder takes a list of paths, so the single path is wrapped in a
                // one-element list.
                List paths = java.util.Collections.singletonList(path);
                Intent launchIntent = HomeViewModel.getRepository().createMultiSelectIntent(paths);
                ActivityNav.startActivity(launchIntent, owner.requireActivity(), false);
                sheet.dismiss();
                return kotlinReturn;
            }
            case 1: {
                owner.getViewModel().logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                // The chain runs from SelectionCallbackLambda or the else path into
                // MergeActionLambda branch 0. That lambda starts the split preview and then runs
                // this DismissLambda (branch 0), which only closes the sheet.
                DismissLambda dismiss = new DismissLambda(sheet, 0);
                MergeActionLambda next = new MergeActionLambda(owner, dismiss, 0);
                // The record passed on is the object returned by RecordInfo.copyOf. The password
                // callback writes an accepted password into this object's note, not into the
                // sheet's item.
                RecordInfo info = RecordInfo.copyOf(item);
                String store = info.subtitle;
                FileHandle handle = new FileHandle(store);
                boolean isProtected = handle.isProtected();
                // The dialog appears only when both conditions hold. For example, a protected file
                // whose stored note passes checkPassword skips the dialog, and so does an
                // unprotected file, whatever its note.
                if (isProtected && !handle.checkPassword(info.note)) {
                    PasswordDialog dialog = new PasswordDialog();
                    dialog.fileName = info.title;
                    dialog.showError = false;
                    dialog.onSubmit = new SelectionCallbackLambda(handle, dialog, info, next, 0);
                    // Cancelling does nothing further; the sheet stays open.
                    dialog.onCancel = () -> kotlin.Unit.INSTANCE;
                    FragmentManager fm = owner.getParentFragmentManager();
                    dialog.showDialog(fm);
                } else {
                    // The handle is reset before the record moves on. SelectionCallbackLambda does
                    // the same after a successful check, so both paths reach next in the same
                    // state.
                    handle.reset();
                    next.invoke(info);
                }
                return kotlinReturn;
            }
            default: {
                // DismissLambda branch 1 only dismisses the sheet. It is handed to whichever
                // handler the chosen dialog calls on submit.
                DismissLambda dismiss2 = new DismissLambda(sheet, 1);
                int defaultPosition = BaseListFragment.DEFAULT_POSITION;
                owner.getClass();
                FileHandle handle2 = new FileHandle(item.subtitle);
                // A protected file gets a PasswordPromptDialog handled by PermissionResultHandler.
                // Any other file gets a PasswordEntryDialog handled by ResultHandler. Both dialogs
                // are shown on the parent fragment manager.
                if (handle2.isProtected()) {
                    PasswordPromptDialog dialog2 = new PasswordPromptDialog();
                    dialog2.onPasswordSubmit = new PermissionResultHandler(handle2, dialog2, owner, item, dismiss2);
                    FragmentManager fm2 = owner.getParentFragmentManager();
                    dialog2.showDialog(fm2);
                } else {
                    PasswordEntryDialog dialog3 = new PasswordEntryDialog();
                    dialog3.onPasswordSubmit = new ResultHandler(handle2, owner, item, dismiss2, dialog3);
                    FragmentManager fm3 = owner.getParentFragmentManager();
                    dialog3.showDialog(fm3);
                }
                return kotlinReturn;
            }
        }
    }

}
