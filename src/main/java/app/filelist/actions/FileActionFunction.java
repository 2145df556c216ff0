/*
 * Carries out one of three actions on a file record picked from a row menu, choosing the branch by
 * the action code given at construction. Code 0 opens the multi-select screen for that one file's
 * path. Code 1 hands a copy of the record to a merge callback, asking for a password first only
 * when the file is encrypted and its stored password fails the check. Any other code shows a
 * password dialog whose type depends on whether the file is encrypted. Every branch returns Unit.
 */
package app.filelist.actions;

import app.data.RecordInfo;
import app.dialog.PasswordDialog;
import app.dialog.PasswordEntryDialog;
import app.dialog.PasswordPromptDialog;
import app.flow2.DismissLambda;
import app.flow2.MergeActionLambda;
import app.flow2.SelectionCallbackLambda;
import app.ui.item.ItemRow;
import app.base2.BaseDialogFragment;
import com.pelvivik.scanner.core.PDFApplication;
import kotlin.Unit;
import pdf.password.FileHandle;
import s5.PathUtil;
import kotlin.jvm.functions.Function0;
import support.ActivityNav;

public final class FileActionFunction implements Function0 {

    /**
     * Selects the branch in invoke: 0, 1, or anything else for the default case.
     */
    public final int action;
    public final FileListFragment fragment;
    public final RecordInfo item;
    /**
     * Row menu. Branch 0 dismisses it directly, while the other branches wrap it in a
     * DismissLambda that is passed on to later callbacks.
     */
    public final ItemRow dialog;

    public FileActionFunction(FileListFragment fileListFragment, RecordInfo mColorInfo, ItemRow itemRow, int i) {
        this.action = i;
        this.fragment = fileListFragment;
        this.item = mColorInfo;
        this.dialog = itemRow;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final int actionType = this.action;
        final RecordInfo item2 = this.item;
        final ItemRow dialog2 = this.dialog;
        final FileListFragment fragment2 = this.fragment;
        switch (actionType) {
            case 0 -> {

                String copy = item2.subtitle;
                PathUtil pathUtil = FileListFragment.pathUtil;
                fragment2.getClass();
                PDFApplication.appHelper.getClass();
                // The intent is built from a one-element list holding this record's subtitle path,
                // and the row menu is dismissed only after the activity start has been requested.
                PDFApplication.mainViewModel.loadFiles();
                ActivityNav.start(PDFApplication.mainViewModel.createMultiSelectIntent((java.util.List) kotlin.collections.CollectionsKt.listOf(copy)), fragment2.requireActivity(), false);
                dialog2.dismiss();
                return unit;
            }
            case 1 -> {

                DismissLambda dismissLambda = new DismissLambda(dialog2, 2);
                PathUtil pathUtil2 = FileListFragment.pathUtil;
                fragment2.getClass();
                MergeActionLambda mergeActionLambda = new MergeActionLambda(fragment2, dismissLambda, 2);
                // Works on RecordInfo.copyOf(item) rather than the list's own record; the copy's
                // subtitle serves as the file path and its note as the stored password.
                RecordInfo copyOf = RecordInfo.copyOf(item2);
                FileHandle mPasswordHandler = new FileHandle(copyOf.subtitle);
                // Example: an unencrypted file skips the password check entirely. An encrypted one
                // whose note passes isPasswordValid also goes straight to the merge callback,
                // after the handle is reset.
                if (!mPasswordHandler.isEncrypted() || mPasswordHandler.isPasswordValid(copyOf.note)) {
                    mPasswordHandler.reset();
                    mergeActionLambda.invoke(copyOf);
                    return unit;
                }

                // Encrypted file without a valid stored password: ask the user first
                PasswordDialog passwordDialog = new PasswordDialog();
                passwordDialog.fileName = copyOf.title;
                passwordDialog.showError = false;
                passwordDialog.onSubmit = new SelectionCallbackLambda(mPasswordHandler, passwordDialog, copyOf, mergeActionLambda, 1);
                // onCancel is a no-op lambda, so only onSubmit can lead on to the merge.
                passwordDialog.onCancel = () -> Unit.INSTANCE;
                passwordDialog.showDialog(fragment2.getParentFragmentManager());
                return unit;
            }
            default -> {

                DismissLambda dismissLambda2 = new DismissLambda(dialog2, 3);
                PathUtil pathUtil3 = FileListFragment.pathUtil;
                fragment2.getClass();
                FileHandle mPasswordHandler2 = new FileHandle(item2.subtitle);
                // Encrypted files get a PasswordPromptDialog and all others a PasswordEntryDialog.
                // Each receives a PermissionCallback built from the same handle, fragment, record
                // and DismissLambda, with the dialog in a different argument position so that the
                // matching constructor is chosen.
                BaseDialogFragment baseDialogFragment = mPasswordHandler2.isEncrypted() ? new PasswordPromptDialog() : new PasswordEntryDialog();
                if(baseDialogFragment instanceof PasswordPromptDialog){
                    ((PasswordPromptDialog)baseDialogFragment).onPasswordSubmit = new PermissionCallback(mPasswordHandler2,((PasswordPromptDialog)baseDialogFragment),fragment2,item2,dismissLambda2);
                }
                else if(baseDialogFragment instanceof PasswordEntryDialog){
                    ((PasswordEntryDialog)baseDialogFragment).onPasswordSubmit = new PermissionCallback(mPasswordHandler2,fragment2,item2,dismissLambda2,((PasswordEntryDialog)baseDialogFragment));
                }
                baseDialogFragment.showDialog(fragment2.getParentFragmentManager());
                return unit;
            }
        }
    }
}
