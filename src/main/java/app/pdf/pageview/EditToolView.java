package app.pdf.pageview;

import android.content.Context;

import pagestate.DisplayMode;
import app.quarevel.DocumentTaskRunner;
import app.viewer.overlay.PageOverlayView;
import app.viewer2.ActivityHolder;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

public final class EditToolView extends PageOverlayView {
    public final PdfPageView viewer;

    public EditToolView(PdfPageView pdfPageView, Context context) {
        super(context);
        this.viewer = pdfPageView;
    }

    @Override // app.viewer.overlay.PageOverlayView
    public DisplayMode getType() {
        return viewer.getEditType();
    }

    @Override // app.viewer.overlay.PageOverlayView
    public final void onContentChanged(boolean canUndo, boolean canRedo) {
        DocumentTaskRunner documentTaskRunner = viewer.listener;
        if (documentTaskRunner != null) {
            PdfViewerPageActivity pdfViewerPageActivity = ((ActivityHolder) documentTaskRunner).activity;
            PdfViewerPageActivity.getBinding(pdfViewerPageActivity).thumbnailPanel.backButton.setEnabled(canUndo);
            PdfViewerPageActivity.getBinding(pdfViewerPageActivity).thumbnailPanel.thirdIcon.setEnabled(canRedo);
        }
    }
}
