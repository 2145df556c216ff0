/*
 * Gathers the closing steps of the password and document-opening flows into one Kotlin
 * single-argument function whose behaviour is picked by kind. The four arg slots hold different
 * objects for each kind and are cast back in invoke. Kinds 0 and 1 finish setting or removing a
 * file's password: they update the record, show a toast, refresh the main list, release the handle
 * and close the dialogs. Kinds 2, 4 and 6 receive a typed password and check it. Kinds 3 and 5 and
 * the default branch act on an earlier result by showing details or reopening the document. Kind 6
 * creates the callback for the default branch and hands it to the viewer activity's task launcher.
 */
package app.filelist.actions;

import android.net.Uri;


import com.artifex.mupdf.fitz.PDFDocument;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.ui.singleselect.PageSaveJob;
import app.ui.singleselect.PageViewerViewModel;
import app.ui.singleselect.RemovePageLauncherJob;
import app.ui.singleselect.SingleSelectOpenAction;

import pdf.password.FileHandle;

import app.data.RecordInfo;

import kotlin.Unit;

import app.viewer2.OpenDocumentCoroutine;

import l9.DiffPair;

import com.pelvivik.scanner.core.PDFApplication;
import strings.StringDecoder;

import app.dialog.FileDetailsDialog;
import app.dialog.PasswordDialog;
import app.dialog.PasswordEntryDialog;
import app.dialog.PasswordPromptDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.UiUtils;

public final class ResultCallback implements Function1 {
    // Selects which password flow this callback finishes
    public final int kind;
    /**
     * Slot meaning depends on kind: for example, kind 0 holds record, handle, dismiss action and
     * entry dialog in arg1 to arg4, while kind 6 holds a pair, dialog, viewer activity and Uri.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public ResultCallback(int kind, final Object arg1, final Object arg2, final Object arg3, final Object arg4) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit b = Unit.INSTANCE;
        boolean booleanValue = false;
        switch (this.kind) {
            // Result of setting a password; the Boolean argument reports success.
            case 0: {
                final RecordInfo recordInfo = (RecordInfo) this.arg1;
                final FileHandle fileHandle = (FileHandle) this.arg2;
                final Function0 dismissLambda = (Function0) this.arg3;
                final PasswordEntryDialog passwordEntryDialog = (PasswordEntryDialog) this.arg4;
                final boolean booleanValue2 = (Boolean) o;
                if (booleanValue2) {
                    // After a password is set, the completed flag becomes true and any remembered
                    // password in note is cleared.
                    recordInfo.completed = true;
                    recordInfo.note = "";
                    UiUtils.showToast(R.string.fh);
                    PDFApplication.mainViewModel.refresh();
                }
                else {
                    UiUtils.showToast(R.string.dy);
                }
                // The handle is released and both dismiss steps run on success and on failure
                // alike.
                fileHandle.release();
                dismissLambda.invoke();
                passwordEntryDialog.dismiss();
                break;
            }
            // Result of removing a password; the Boolean argument reports success.
            case 1: {
                final RecordInfo recordInfo2 = (RecordInfo) this.arg1;
                final FileHandle fileHandle2 = (FileHandle) this.arg2;
                final Function0 dismissLambda2 = (Function0) this.arg3;
                final PasswordPromptDialog passwordPromptDialog = (PasswordPromptDialog) this.arg4;
                final boolean booleanValue3 = (Boolean) o;
                if (booleanValue3) {
                    // After removal, completed goes back to false and note is cleared.
                    recordInfo2.completed = false;
                    recordInfo2.note = "";
                    UiUtils.showToast(R.string.mv);
                    PDFApplication.mainViewModel.refresh();
                }
                else {
                    UiUtils.showToast(R.string.dy);
                }
                fileHandle2.release();
                dismissLambda2.invoke();
                passwordPromptDialog.dismiss();
                break;
            }
            // Password typed on the single select screen: the dialog's progress shows the check
            // result, and a wrong password stops here.
            case 2: {
                final FileHandle fileHandle3 = (FileHandle) this.arg2;
                final PasswordDialog passwordDialog = (PasswordDialog) this.arg3;
                final RecordInfo recordInfo3 = (RecordInfo) this.arg1;
                final SingleSelectPageActivity singleSelectPageActivity = (SingleSelectPageActivity) this.arg4;
                final String s = (String) o;
                final boolean valid = fileHandle3.checkPassword(s);
                passwordDialog.showProgress(valid);
                if (valid) {
                    fileHandle3.release();
                    // The verified password travels with the record into the click handling, after
                    // the handle has been released.
                    recordInfo3.note = s;
                    singleSelectPageActivity.onItemClicked(recordInfo3);
                    break;
                }
                break;
            }
            // Result of setting a password from the single select screen.
            case 3: {
                final RecordInfo recordInfo4 = (RecordInfo) this.arg1;
                final SingleSelectPageActivity singleSelectPageActivity2 = (SingleSelectPageActivity) this.arg3;
                final PasswordEntryDialog passwordEntryDialog2 = (PasswordEntryDialog) this.arg4;
                final FileHandle fileHandle4 = (FileHandle) this.arg2;
                final boolean booleanValue4 = (Boolean) o;
                if (booleanValue4) {
                    recordInfo4.completed = true;
                    recordInfo4.note = "";
                    final String string = singleSelectPageActivity2.getString(R.string.fh);
                    // On success a details dialog is shown with the success message and the
                    // record, and confirming it runs an open action for that record.
                    final FileDetailsDialog fileDetailsDialog = new FileDetailsDialog();
                    fileDetailsDialog.trackingName = StringDecoder.decode("");
                    fileDetailsDialog.actionUrl = StringDecoder.decode("");
                    fileDetailsDialog.message = string;
                    fileDetailsDialog.fileInfo = recordInfo4;
                    fileDetailsDialog.onConfirm = new SingleSelectOpenAction(singleSelectPageActivity2, recordInfo4, 1);
                    fileDetailsDialog.showDialog(singleSelectPageActivity2.getSupportFragmentManager());
                    // This job runs in the entry dialog's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(passwordEntryDialog2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemovePageLauncherJob(singleSelectPageActivity2, recordInfo4, null));
                    final PageViewerViewModel viewModel = singleSelectPageActivity2.getViewModel();
                    // Reads completed after it was set to true above, so the saved state matches
                    // the new password.
                    PageSaveJob pageSaveJob1 = new PageSaveJob(recordInfo4.subtitle, recordInfo4.completed, null);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, pageSaveJob1);
                }
                else {
                    UiUtils.showToast(R.string.dy);
                }
                // Release and dismiss run on both outcomes; this kind holds no separate dismiss
                // action.
                fileHandle4.release();
                passwordEntryDialog2.dismiss();
                break;
            }
            // Password typed in the PDF viewer for a stored record; a wrong one only updates the
            // dialog's progress state.
            case 4: {
                final FileHandle fileHandle5 = (FileHandle) this.arg2;
                final PasswordDialog passwordDialog2 = (PasswordDialog) this.arg3;
                final PdfViewerPageActivity pdfViewerPageActivity = (PdfViewerPageActivity) this.arg4;
                final RecordInfo recordInfo5 = (RecordInfo) this.arg1;
                final String s2 = (String) o;
                final boolean valid2 = fileHandle5.checkPassword(s2);
                passwordDialog2.showProgress(valid2);
                if (valid2) {
                    // The handle and the verified password go to a coroutine in the activity's
                    // lifecycle scope that opens the document; the handle is not released in this
                    // branch.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(pdfViewerPageActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenDocumentCoroutine(pdfViewerPageActivity, fileHandle5, recordInfo5, s2, null));
                    break;
                }
                break;
            }
            // Later step for a record: releases the handle, then opens the record in the viewer
            // with the password held in arg4 and no Uri.
            case 5: {
                final FileHandle fileHandle6 = (FileHandle) this.arg2;
                final PdfViewerPageActivity pdfViewerPageActivity2 = (PdfViewerPageActivity) this.arg3;
                final RecordInfo recordInfo6 = (RecordInfo) this.arg1;
                final String s3 = (String) this.arg4;
                fileHandle6.release();
                PdfViewerPageActivity.openDocument(pdfViewerPageActivity2, recordInfo6, null, s3);
                break;
            }
            // Password typed for a document opened from a Uri; the pair's document checks it
            // directly.
            case 6: {
                final DiffPair diffPair = (DiffPair) this.arg1;
                final PasswordDialog passwordDialog3 = (PasswordDialog) this.arg2;
                final PdfViewerPageActivity pdfViewerPageActivity3 = (PdfViewerPageActivity) this.arg3;
                final Uri uri = (Uri) this.arg4;
                final String s4 = (String) o;
                final PDFDocument pdfDocument = (PDFDocument) diffPair.document;
                // If the pair holds no document, authentication counts as failed and no further
                // step is launched.
                boolean authenticated = booleanValue;
                if (pdfDocument != null) {
                    authenticated = pdfDocument.authenticatePassword(s4);
                }
                passwordDialog3.showProgress(authenticated);
                if (authenticated) {
                    // Slot order puts the pair, activity, Uri and password in arg1 to arg4, which
                    // is the layout the default branch reads back.
                    final ResultCallback resultCallback = new ResultCallback(7, diffPair, pdfViewerPageActivity3, uri, s4);
                    pdfViewerPageActivity3.launchTask(resultCallback);
                    break;
                }
                break;
            }
            // Kind 7, and any other kind not matched above, closes the pair and opens the Uri in
            // the viewer with the password and no record.
            default: {
                final DiffPair diffPair2 = (DiffPair) this.arg1;
                final PdfViewerPageActivity pdfViewerPageActivity4 = (PdfViewerPageActivity) this.arg2;
                final Uri uri2 = (Uri) this.arg3;
                final String s5 = (String) this.arg4;
                // Closing the pair first frees its document before the viewer opens the Uri again.
                diffPair2.close();
                PdfViewerPageActivity.openDocument(pdfViewerPageActivity4, null, uri2, s5);
                break;
            }
        }
        return b;
    }

    /**
     * The handle goes to arg2, the record to arg1, and arg3 and arg4 are stored as given, with the
     * caller choosing the kind; kinds 2 and 5 read their slots in this layout.
     */
    public ResultCallback(final FileHandle fileHandle, final Object arg3, final RecordInfo recordInfo, final Object arg4, int kind) {
        this.kind = kind;
        this.arg2 = fileHandle;
        this.arg3 = arg3;
        this.arg1 = recordInfo;
        this.arg4 = arg4;
    }

    /**
     * Fixes kind 4 and puts the handle, password dialog, viewer activity and record in the slots
     * that branch reads.
     */
    public ResultCallback(final FileHandle fileHandle, final PasswordDialog passwordDialog, final PdfViewerPageActivity pdfViewerPageActivity, final RecordInfo recordInfo) {
        this.kind = 4;
        this.arg2 = fileHandle;
        this.arg3 = passwordDialog;
        this.arg4 = pdfViewerPageActivity;
        this.arg1 = recordInfo;
    }

    /**
     * Fixes kind 3 and puts the record, single select activity, entry dialog and handle in the
     * slots that branch reads.
     */
    public ResultCallback(final RecordInfo recordInfo, final SingleSelectPageActivity singleSelectPageActivity, final PasswordEntryDialog passwordEntryDialog, final FileHandle fileHandle) {
        this.kind = 3;
        this.arg1 = recordInfo;
        this.arg3 = singleSelectPageActivity;
        this.arg4 = passwordEntryDialog;
        this.arg2 = fileHandle;
    }
}
