/*
 * Completion callback that SavePrintCallable passes to FileHandle.saveTo once an encrypted
 * document is to be written to a copy. On true it sends that copy to the system PrintManager
 * through a PrintAdapter built from the stored name, path and count, then releases the file
 * handle. On false it throws an exception carrying a decoded message.
 */
package app.viewer2;

import android.content.Context;
import android.print.PrintManager;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.pdf.files.PrintAdapter;
import strings.StringDecoder;
import kotlin.Unit;
import pdf.password.FileHandle;
import kotlin.jvm.functions.Function1;

public final class PrintResultCallback implements Function1 {

    public final PdfViewerPageActivity activity;
    public final String fileName;

    public final String filePath;

    public final int copies;

    /**
     * The handle that produced the copy; it is released after the print request on the true path.
     */
    public final FileHandle printer;

    public PrintResultCallback(PdfViewerPageActivity activity, String fileName, String filePath, int copies, FileHandle printer) {

        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
        this.copies = copies;
        this.printer = printer;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean booleanValue = ((Boolean) obj).booleanValue();
            int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
            PdfViewerPageActivity pdfViewerPage = this.activity;
            if (booleanValue) {
                // Android print framework
                Context attachedContext = pdfViewerPage.attachedContext;
                // Without an attached context or print service the print step is skipped, but the
                // handle is still released.
                PrintManager printManager = (PrintManager) (attachedContext != null ? attachedContext.getSystemService(StringDecoder.decode("")) : null);
                if (printManager != null) {
                    // The job name is the current time in milliseconds, giving each request a
                    // time-based name.
                    printManager.print(String.valueOf(System.currentTimeMillis()), new PrintAdapter(this.fileName, this.filePath, this.copies), null);
                }
                printer.release();
                return Unit.INSTANCE;
            }
            String decode2 = StringDecoder.decode("");
            throw new Exception(decode2);
        } catch (Throwable thrown) {
            // Every throwable, including the one thrown for false, leaves unchanged through
            // sneakyThrow, which lets a checked Exception escape invoke without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
