/*
 * Page overlay for editing a PdfPageView. It takes its display mode from the page view's edit
 * type. Whenever its content changes, it copies undo and redo availability into the enabled state
 * of the viewer activity's edit toolbar buttons, and restoreState sends saved flags through the
 * same path.
 */
package app.pdf.pageview;

import android.content.Context;

import pagestate.DisplayMode;
import app.quarevel.DocumentTaskRunner;
import app.viewer.overlay.PageOverlayView;
import app.viewer2.ActivityHolder;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

public final class EditToolView extends PageOverlayView {
    public final PdfPageView viewer;
    // The page view under this overlay, as the annotation job names it.
    public final PdfPageView parentView;

    public EditToolView(PdfPageView pdfPageView, Context context) {
        super(context);
        this.viewer = pdfPageView;
        // viewer and parentView refer to the same page view object.
        this.parentView = pdfPageView;
    }

    @Override // app.viewer.overlay.PageOverlayView
    public DisplayMode getType() {
        return viewer.getEditType();
    }

    // Undo and redo are possible while there are drawn strokes or undone ones.
    public final boolean getUndoState() {
        return hasStrokes();
    }

    public final boolean getRedoState() {
        return hasAnnotations();
    }

    public final void restoreState(boolean canUndo, boolean canRedo) {
        onContentChanged(canUndo, canRedo);
    }

    @Override // app.viewer.overlay.PageOverlayView
    public final void onContentChanged(boolean canUndo, boolean canRedo) {
        DocumentTaskRunner documentTaskRunner = viewer.listener;
        // Without a listener nothing is updated; the cast expects an ActivityHolder and throws
        // ClassCastException for any other runner.
        if (documentTaskRunner != null) {
            PdfViewerPageActivity pdfViewerPageActivity = ((ActivityHolder) documentTaskRunner).activity;
            PdfViewerPageActivity.getBinding(pdfViewerPageActivity).editToolbar.undoButton.setEnabled(canUndo);
            PdfViewerPageActivity.getBinding(pdfViewerPageActivity).editToolbar.redoButton.setEnabled(canRedo);
        }
    }
}
