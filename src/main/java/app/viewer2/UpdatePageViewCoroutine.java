/*
 * Applies a Snapshot of page results to the viewer screen and then closes a progress dialog. The
 * snapshot is stored on the activity. When it has items, the gesture view jumps to the snapshot's
 * start page if that differs from the current page, and the search boxes are refreshed. After that
 * the soft keyboard for the thumbnail panel's input view is hidden, the toolbar's navigate mode
 * and the content layout's visibility are set by whether items exist, and the dialog is dismissed.
 * It never suspends.
 */
package app.viewer2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

import app.ui.binding.PdfViewerScreenBinding;
import app.util.UiUtils;
import app.viewer.overlay.GestureView;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.Collection;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import app.coroutines.Function2;
import snapshot.Snapshot;
import support.GeneralUtils;
import widget.ProgressDialog;

public final class UpdatePageViewCoroutine extends SuspendLambda implements Function2 {
    public final PdfViewerPageActivity activity;
    public final ProgressDialog controller;
    /**
     * May be null; a null snapshot is handled the same way as one with no items.
     */
    public final Snapshot pageInfo;

    public UpdatePageViewCoroutine(PdfViewerPageActivity pdfViewerPageActivity, Snapshot snapshot, ProgressDialog progressDialog, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfViewerPageActivity;
        this.pageInfo = snapshot;
        this.controller = progressDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Snapshot snapshot = this.pageInfo;
        ProgressDialog progressDialog = this.controller;
        return new UpdatePageViewCoroutine(this.activity, snapshot, progressDialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdatePageViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        PdfViewerPageActivity pdfViewerPageActivity = this.activity;
        Snapshot snapshot = this.pageInfo;
        // Stored on the activity even when null, so any earlier snapshot is replaced.
        pdfViewerPageActivity.pageOptionsSheet = snapshot;
        if (snapshot != null) {
            // Items count as present only when the snapshot exists and its items collection is
            // non-empty. z then sets both the toolbar's navigate mode and the content layout's
            // visibility, which gets visibilityOf(!z).
            z = !((Collection) snapshot.items).isEmpty();
        } else {
            z = false;
        }
        if (snapshot != null && z) {
            // The jump happens only when the start page differs from the page shown. For example,
            // startIndex 4 while page 2 is displayed moves the view to 4, while startIndex 2
            // leaves it alone.
            if (snapshot.startIndex != ((PdfViewerScreenBinding) pdfViewerPageActivity.getViewBinding()).pdfViewer.getCurrentPage()) {
                PdfViewerScreenBinding binding = (PdfViewerScreenBinding) pdfViewerPageActivity.getViewBinding();
                int i = snapshot.startIndex;
                CustomPdfViewer customPdfViewer = binding.pdfViewer;
                customPdfViewer.getClass();
                // Exceptions from setDisplayedViewIndex are printed and swallowed, so the rest of
                // the update, including dismissing the dialog, still runs.
                try {
                    GestureView gestureView = customPdfViewer.pageView;
                    if (gestureView != null) {
                        gestureView.setDisplayedViewIndex(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((PdfViewerScreenBinding) pdfViewerPageActivity.getViewBinding()).pdfViewer.refreshSearchBoxes();
        }
        View view = ((PdfViewerScreenBinding) pdfViewerPageActivity.getViewBinding()).thumbnailPanel.inputView;
        InputMethodManager inputMethodManager = null;
        Object systemService = view.getContext().getSystemService(StringDecoder.decode(""));
        // The instanceof test leaves inputMethodManager null when the service is missing or of
        // another type, and then hiding the keyboard is skipped.
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        ((PdfViewerScreenBinding) pdfViewerPageActivity.getViewBinding()).toolBar.setNavigateMode(z);
        ((PdfViewerScreenBinding) pdfViewerPageActivity.getViewBinding()).contentLayout.setVisibility(UiUtils.visibilityOf(!z));
        // Dismissed last, after every view update, whether or not the snapshot had items.
        this.controller.dismiss();
        return Unit.INSTANCE;
    }
}
