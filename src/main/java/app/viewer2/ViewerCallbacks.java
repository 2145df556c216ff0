/*
 * Callback object whose reaction depends on a mode chosen at construction. In mode 1, onException
 * hides the activity's confirm dialog when there is one; other modes ignore the exception. In mode
 * 0, onMessage launches an ad coroutine tied to the activity's started state and, when the view
 * model reports a dialog showing, also launches ShowDialogCoroutine. Any other mode hides the
 * confirm dialog instead.
 */
package app.viewer2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import kotlinx.coroutines.BuildersKt;
import support.GeneralUtils;
import loading.ConfirmDialog;

public final class ViewerCallbacks extends GeneralUtils {
    /**
     * onMessage treats every non-zero value like 1, while onException acts only for exactly 1.
     */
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
                // launchWhenStarted holds the ad coroutine until the activity's lifecycle is at
                // least started, while the dialog coroutine below is launched at once with the
                // default start.
                LifecycleOwnerKt.getLifecycleScope(pdfViewerPageActivity).launchWhenStarted(new ShowAdCoroutine(pdfViewerPageActivity, null));
                // dialogShowing is read right after the ad launch is requested; when it is false,
                // only the ad coroutine is started.
                if (pdfViewerPageActivity.getViewModel().dialogShowing) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pdfViewerPageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDialogCoroutine(pdfViewerPageActivity, null));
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
