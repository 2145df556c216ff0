/*
 * Reacts to each value emitted by a Kotlin flow by opening that document in the viewer activity,
 * asking for a password first when the file needs one. The mode fixed at construction decides how
 * the value is read. Mode 0 treats it as a RecordInfo for a stored file, checked through a
 * FileHandle. Any other mode treats it as a URI string whose PDF is loaded through DiffPair. On
 * every non-empty value, PdfViewerPageActivity.saveThenRun is called first; the activity then
 * either opens the file directly or shows a PasswordDialog whose submit and cancel handlers carry
 * the work on.
 */
package app.viewer2;

import android.net.Uri;
import android.text.TextUtils;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.data.RecordInfo;
import app.dialog.PasswordDialog;
import app.dialog2.LazyProvider;
import app.filelist.actions.ResultCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.DiffPair;
import pdf.password.FileHandle;
import kotlinx.coroutines.flow.FlowCollector;
import strings.StringDecoder;

public final class DocumentOpenHandler implements FlowCollector {
    /**
     * Selects the branch in emit: 0 reads RecordInfo values and any other value reads URI strings.
     * LoadFirstSourceCoroutine builds this handler with 0 and LoadSecondSourceCoroutine with 1.
     */
    public final int mode;
    public final PdfViewerPageActivity activity;

    public DocumentOpenHandler(PdfViewerPageActivity pdfViewerPageActivity, int i) {
        this.mode = i;
        this.activity = pdfViewerPageActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        PdfViewerPageActivity pdfViewerPageActivity = this.activity;
        boolean z = false;
        switch (i) {
            case 0:
                RecordInfo recordInfo = (RecordInfo) obj;
                // A null record opens nothing, but emit still returns Unit, so the flow keeps
                // being collected.
                if (recordInfo == null) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    FileHandle fileHandle = new FileHandle(recordInfo.subtitle);
                    // The file opens straight away when it needs no password, or when the saved
                    // note passes checkPassword. prepare runs only on that path, before the open
                    // is passed to saveThenRun.
                    if (!fileHandle.needsPassword() || fileHandle.checkPassword(recordInfo.note)) {
                        fileHandle.prepare();
                        PdfViewerPageActivity.saveThenRun(pdfViewerPageActivity, false, () -> {
                            // The file opens with the password saved for it.
                            PdfViewerPageActivity.openDocument(pdfViewerPageActivity, recordInfo, null, recordInfo.note);
                            return Unit.INSTANCE;
                        });
                    } else {
                        // Protected file without a matching saved password: ask the user for one.
                        PdfViewerPageActivity.saveThenRun(pdfViewerPageActivity, true, new LazyProvider(7));
                        PasswordDialog passwordDialog = new PasswordDialog();
                        passwordDialog.trackingName = StringDecoder.decode("");
                        passwordDialog.title = StringDecoder.decode("");
                        passwordDialog.hint = StringDecoder.decode("");
                        // The dialog shows the record's title. ResultCallback is given the handle,
                        // the dialog, the activity and the record, so the submit handler works on
                        // this same file.
                        passwordDialog.fileName = recordInfo.title;
                        passwordDialog.showError = true;
                        passwordDialog.onSubmit = new ResultCallback(fileHandle, passwordDialog, pdfViewerPageActivity, recordInfo);
                        passwordDialog.onCancel = new ViewerActionRunner(pdfViewerPageActivity, 4);
                        passwordDialog.showDialog(pdfViewerPageActivity.getSupportFragmentManager());
                    }
                }
                return unit;
            default:
                String str = (String) obj;
                // TextUtils.isEmpty is true for both null and empty strings, so both are skipped
                // without opening anything.
                if (TextUtils.isEmpty(str)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    Uri parse = Uri.parse(str);
                    // DiffPair loads the document at the URI. A null document, or one that needs
                    // no password, goes to the direct-open branch below.
                    DiffPair diffPair = new DiffPair(pdfViewerPageActivity, parse);
                    Document document = (PDFDocument) diffPair.document;
                    if (document != null && document.needsPassword()) {
                        Document document2 = (PDFDocument) diffPair.document;
                        // Inside this branch the document is non-null and needs a password, so the
                        // flag passed to saveThenRun works out to true, the same as on mode 0's
                        // password path.
                        PdfViewerPageActivity.saveThenRun(pdfViewerPageActivity, (document2 == null || !document2.needsPassword()) ? z : true, new LazyProvider(8));
                        PasswordDialog passwordDialog2 = new PasswordDialog();
                        passwordDialog2.trackingName = StringDecoder.decode("");
                        passwordDialog2.title = StringDecoder.decode("");
                        passwordDialog2.hint = StringDecoder.decode("");
                        // A URI carries no record title, so a string resource supplies the name
                        // shown in the dialog.
                        passwordDialog2.fileName = pdfViewerPageActivity.getString(R.string.eh);
                        passwordDialog2.showError = true;
                        passwordDialog2.onSubmit = new ResultCallback(6, diffPair, passwordDialog2, pdfViewerPageActivity, parse);
                        passwordDialog2.onCancel = new ViewerActionRunner(pdfViewerPageActivity, 5);
                        passwordDialog2.showDialog(pdfViewerPageActivity.getSupportFragmentManager());
                    } else {
                        // With no password needed, false is passed, and the loaded DiffPair and
                        // the URI go to the callable that runs afterwards, so the document loaded
                        // above is handed on.
                        PdfViewerPageActivity.saveThenRun(pdfViewerPageActivity, false, new PageActionCallable(diffPair, pdfViewerPageActivity, parse, 2));
                    }
                }
                return unit;
        }
    }
}
