/*
 * Print action for the page toolbar sheet, bound to one record and a page count from
 * PageToolbarClickListener. It clears a working folder under the app's files directory, then
 * checks whether the file named by the record's subtitle is encrypted. Encrypted files are
 * unlocked with the record's note and saved into that folder, with printing handed to
 * PrintResultCallback. Plain files are printed directly. Any exception, including a null record or
 * a failed authentication, ends in a toast instead of propagating.
 */
package app.viewer2;

import android.content.Context;
import android.print.PrintManager;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import java.io.File;

import app.data.RecordInfo;
import app.pdf.files.PrintAdapter;
import app.util.FormatUtils;
import app.util.UiUtils;
import app.common.AppContext;
import strings.StringDecoder;
import kotlin.Unit;
import pdf.password.FileHandle;
import kotlin.jvm.functions.Function0;

public final class SavePrintCallable implements Function0 {

    public final PdfViewerPageActivity activity;

    public final RecordInfo recordInfo;

    /**
     * Used as the page count: passed as the last PrintAdapter argument and to PrintResultCallback.
     */
    public final int value;

    public SavePrintCallable(PdfViewerPageActivity activity, RecordInfo recordInfo, int value) {
        this.activity = activity;
        this.recordInfo = recordInfo;
        this.value = value;
    }

    @Override
    public final Object invoke() {

        final int pageCount = value;
        int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
        PdfViewerPageActivity pdfViewerPage = activity;
        Unit unit = Unit.INSTANCE;
        RecordInfo fastDocument = recordInfo;

        try {

            if (fastDocument != null) {

                String title = fastDocument.title;
                String subtitle = fastDocument.subtitle;
                FileHandle fileHandle = new FileHandle(subtitle);
                PDFApplication.appHelper.getClass();
                File filesDir = AppContext.getApplication().getFilesDir();
                String decode2 = StringDecoder.decode("");
                File pdf = new File(filesDir, decode2);

                // The folder is created if needed and every file in it is deleted on each call, so
                // copies from earlier prints are removed before a new one is written.
                if (!pdf.exists()) {
                    pdf.mkdirs();
                }

                File[] listFiles = pdf.listFiles();

                if (listFiles != null) {
                    int length = listFiles.length;
                    for (int i = 0; i < length; i++) {
                        listFiles[i].delete();
                    }
                }

                if (fileHandle.isEncrypted()) {


                    // Authentication uses the record's note; on failure the handle is released
                    // before throwing.
                    if (!fileHandle.authenticate(fastDocument.note)) {
                        fileHandle.release();
                        String decode4 = StringDecoder.decode("");
                        throw new Exception(decode4);
                    } else {
                        String hashString = FormatUtils.hashString(subtitle);
                        // The copy is named from a hash of the subtitle plus the title, so hash h
                        // and title doc.pdf give h_doc.pdf, keeping sources that share a title
                        // apart.
                        String fileName = hashString + "_" + title;


                        File file = new File(pdf, fileName);
                        String filePath = file.getAbsolutePath();


                        // The handle is not released here; PrintResultCallback releases it after
                        // requesting the print.
                        fileHandle.saveTo(pdfViewerPage, fastDocument.note, filePath, new PrintResultCallback(pdfViewerPage, fileName, filePath, pageCount, fileHandle));

                        return unit;
                    }
                } else {
                    // An unencrypted file needs no copy, so the handle is released at once and the
                    // title and subtitle go straight to PrintAdapter.
                    fileHandle.release();
                    Context attachedContext = pdfViewerPage.attachedContext;

                    PrintManager printManager = (PrintManager) (attachedContext != null ? attachedContext.getSystemService(StringDecoder.decode("")) : null);
                    if (printManager != null) {
                        printManager.print(String.valueOf(System.currentTimeMillis()), new PrintAdapter(title, subtitle, pageCount), null);
                    }
                    return unit;
                }
            } else {
                String decode7 = StringDecoder.decode("");
                throw new Exception(decode7);
            }
        } catch (Exception e) {
            // Every failure, whether a null record, a failed authentication or any other
            // Exception, ends here with the same toast and a Unit result.
            UiUtils.showToast(R.string.mm);
            String decode8 = StringDecoder.decode("");
            StringDecoder.decode("");

            String message = e.getMessage();
        }
        return unit;
    }
}
