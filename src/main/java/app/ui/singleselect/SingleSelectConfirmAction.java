/*
 * Callback used twice in one password unlock. The kind-0 instance receives the typed password,
 * checks it with the FileHandle and, if it is accepted, starts the unlock with a kind-1 instance
 * as the result callback. The kind-1 instance receives the Boolean outcome. On success it clears
 * the page's completed flag and note, shows a details dialog that can open the file, removes the
 * page from the list and saves the flag; on failure it shows a toast. Both instances share the
 * same page, dialog, activity and handle.
 */
package app.ui.singleselect;


import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.data.RecordInfo;
import app.dialog.FileDetailsDialog;
import app.dialog.PasswordPromptDialog;
import pdf.password.FileHandle;

import app.util.UiUtils;

import common.StringDecoder;

/**
 * Callback of the password prompt: variant 0 checks the entered password and
 * starts the unlock, variant 1 handles the unlock result.
 */
public final class SingleSelectConfirmAction implements Function1 {
    public final SingleSelectPageActivity activity;
    public final RecordInfo page;
    public final PasswordPromptDialog dialog;
    public final FileHandle checker;
    /**
     * 0 for the password step and 1 for the result step. It is fixed by the constructor used, and
     * the two constructors differ only in parameter order.
     */
    public final int kind;

    public SingleSelectConfirmAction(FileHandle checker, PasswordPromptDialog dialog, SingleSelectPageActivity activity, RecordInfo page) {
        this.kind = 0;
        this.checker = checker;
        this.dialog = dialog;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SingleSelectPageActivity activity = this.activity;
        RecordInfo page = this.page;
        PasswordPromptDialog dialog = this.dialog;
        FileHandle checker = this.checker;
        switch (kind) {
            case 0: {
                String password = (String) value;
                int defaultPosition = SingleSelectPageActivity.defaultPosition;
                boolean valid = checker.accepts(password);
                // The dialog's loading state follows the check, so a rejected password leaves the
                // dialog open and not loading for another try.
                dialog.setLoading(valid);
                if (valid) {
                    // This argument order selects the kind-1 constructor.
                    SingleSelectConfirmAction callback = new SingleSelectConfirmAction(page, dialog, activity, checker);
                    checker.unlock(activity, password, checker.source, callback);
                }
                return unit;
            }
            default: {
                boolean isValid = ((Boolean) value).booleanValue();
                int defaultPosition = SingleSelectPageActivity.defaultPosition;
                if (isValid) {
                    // Cleared before the save below, so PageSaveJob always receives false for this
                    // page.
                    page.completed = false;
                    page.note = "";
                    FileDetailsDialog fileDetailsDialog = new FileDetailsDialog();
                    fileDetailsDialog.trackingName = StringDecoder.decode("");
                    fileDetailsDialog.actionUrl = StringDecoder.decode("");
                    fileDetailsDialog.message = activity.getString(R.string.mv);
                    fileDetailsDialog.fileInfo = page;
                    fileDetailsDialog.onConfirm = new SingleSelectOpenAction(activity, page, 0);
                    fileDetailsDialog.showDialog(activity.getDialogFragmentManager());
                    // The removal runs in the dialog's lifecycle scope, while the save below runs
                    // in the view model's scope.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new RemovePageWithContextJob(activity, page, null));
                    PageViewerViewModel viewModel = activity.getViewModel();
                    String storedList = page.subtitle;
                    boolean flag = page.completed;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PageSaveJob(storedList, flag, null));
                } else {
                    UiUtils.showToast(R.string.dy);
                }
                // Runs on both outcomes, after the jobs are launched: the handle is released and
                // the prompt is closed whether or not the unlock worked.
                checker.release();
                dialog.dismiss();
                return unit;
            }
        }
    }

    public SingleSelectConfirmAction(RecordInfo page, PasswordPromptDialog dialog, SingleSelectPageActivity activity, FileHandle checker) {
        this.kind = 1;
        this.page = page;
        this.dialog = dialog;
        this.activity = activity;
        this.checker = checker;
    }
}
