package app.viewer2;

import com.bumptech.glide.c_2;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import ci.x_2;
import support.GeneralUtils;
import te.ConfirmDialog;

public final class ViewerCallbacks extends GeneralUtils {
    public final int mode;
    public final PdfViewerPageActivity activity;

    public ViewerCallbacks(PdfViewerPageActivity pdfViewerPageActivity, int i) {
        this.mode = i;
        this.activity = pdfViewerPageActivity;
    }

    @Override
    public final void onException(Throwable th) {
        switch (this.mode) {
            case 1:
                ConfirmDialog confirmDialog = this.activity.confirmDialog;
                if (confirmDialog != null) {
                    confirmDialog.hide();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onMessage(String str, boolean z, boolean z2) {
        switch (this.mode) {
            case 0:
                PdfViewerPageActivity pdfViewerPageActivity = this.activity;
                int i = PdfViewerPageActivity.DEFAULT_PAGE;
                pdfViewerPageActivity.getClass();
                c_2.G(pdfViewerPageActivity).b(new ShowAdCoroutine(pdfViewerPageActivity, null));
                if (pdfViewerPageActivity.getViewModel().dialogShowing) {
                    x_2.g0(c_2.G(pdfViewerPageActivity), null, new ShowDialogCoroutine(pdfViewerPageActivity, null), 3);
                    return;
                }
                return;
            default:
                ConfirmDialog confirmDialog = this.activity.confirmDialog;
                if (confirmDialog != null) {
                    confirmDialog.hide();
                    return;
                }
                return;
        }
    }
}
