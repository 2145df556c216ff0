/*
 * Robolectric tests with native graphics. Each test opens a generated PDF in the viewer, enters
 * edit mode with the ink or highlight tool and drives the page with synthetic touch events. It
 * then commits with the done icon, saves, and reads the saved file back with PDFBox to check the
 * annotation subtypes on page one. The helpers run in this order: editing, then drawStroke or the
 * touches, then commitAndSave, and each waits with AppStart.until. The discard test instead leaves
 * through back presses and a dialog.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.dialog.ThreeButtonDialog;
import app.pdf.pageview.EditToolView;
import app.pdf.pageview.PdfPageView;
import app.quarevel.DocumentCore;
import app.ui.binding.PdfViewerScreenBinding;
import com.artifex.mupdf.fitz.PDFPage;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;
import java.io.File;
import java.time.Duration;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Annotating a PDF in the viewer and saving it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnotateTest {
    @After
    public void close() throws ReflectiveOperationException {
        AppStart.close();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and metaState is 0; the event is recycled
        // after dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Subtypes of the annotations on the file's first page. */
    static String subtypes(File file) {
        try (PDDocument doc = Loader.loadPDF(file)) {
            StringBuilder out = new StringBuilder();
            // Subtypes are joined with no separator: one ink annotation gives "Ink" and two give
            // "InkInk", so comparing with "Ink" requires exactly one.
            for (PDAnnotation annotation : doc.getPage(0).getAnnotations()) {
                out.append(annotation.getSubtype());
            }
            return out.toString();
        } catch (Exception unreadable) {
            // A file that cannot be read, for example while it is still being written, gives "",
            // so the polling loop keeps waiting instead of failing.
            return "";
        }
    }

    @Test
    public void inkDrawnInEditModeIsSavedIntoTheFile() throws Exception {
        File file = DocumentsTest.pdf("ink.pdf", "one apple");
        PdfViewerPageActivity viewer = editing(file, true);
        PdfViewerScreenBinding binding = viewer.getViewBinding();

        EditToolView drawn = drawStroke(binding);
        // One down, move and up sequence is expected to make exactly one stroke.
        assertEquals(1, drawn.getStrokes().size());
        assertTrue(binding.thumbnailPanel.backButton.isEnabled());

        // The test expects the back button to undo the stroke and the third icon to redo it.
        binding.thumbnailPanel.backButton.performClick();
        assertTrue(drawn.getStrokes().isEmpty());
        binding.thumbnailPanel.thirdIcon.performClick();
        assertEquals(1, drawn.getStrokes().size());

        commitAndSave(viewer, file, "Ink");
    }

    /** The viewer on the file, in edit mode (its edit button) with the ink tool or the highlight tool picked. */
    static PdfViewerPageActivity editing(File file, boolean ink) throws InterruptedException {
        PdfViewerPageActivity viewer = DocumentsTest.viewer(file);
        PdfViewerScreenBinding binding = viewer.getViewBinding();
        // The edit button may not be laid out yet, so the test waits until it is shown before
        // clicking it.
        AppStart.until(viewer, () -> binding.imageView.isShown());
        binding.imageView.performClick();
        assertTrue(binding.toolBar.editMode);
        (ink ? binding.toolBar.annotateLayout : binding.toolBar.searchLayout).performClick();
        return viewer;
    }

    /** One ink stroke drawn with a finger on the displayed page. */
    static EditToolView drawStroke(PdfViewerScreenBinding binding) {
        View pages = binding.pdfViewer.gestureView;
        // Touches go to the gesture view as a whole, so points are offset by the displayed page's
        // left and top.
        PdfPageView page = (PdfPageView) binding.pdfViewer.gestureView.getDisplayedView();
        // The stroke runs from (40, 40) to (120, 90) in view pixels, relative to the page's
        // top-left corner.
        touch(pages, MotionEvent.ACTION_DOWN, page.getLeft() + 40, page.getTop() + 40);
        touch(pages, MotionEvent.ACTION_MOVE, page.getLeft() + 120, page.getTop() + 90);
        touch(pages, MotionEvent.ACTION_UP, page.getLeft() + 120, page.getTop() + 90);
        return page.selectionView;
    }

    /** The done icon writes the pending edit into the document; the save button saves the file. */
    static void commitAndSave(PdfViewerPageActivity viewer, File file, String subtype) throws InterruptedException {
        PdfViewerScreenBinding binding = viewer.getViewBinding();
        binding.thumbnailPanel.iconFive.performClick();
        // Saving before the pending edit has reached the document would write a file without the
        // annotation.
        AppStart.until(viewer, () -> binding.pdfViewer.getCore().pdfDocument.hasUnsavedChanges());
        binding.thumbnailPanel.button.performClick();
        // Waits until the first page of the file holds exactly the expected subtype.
        AppStart.until(viewer, () -> subtypes(file).equals(subtype));
    }

    @Test
    public void textSelectedWithTheHighlightToolIsSavedAsHighlight() throws Exception {
        File file = DocumentsTest.pdf("mark.pdf", "one apple");
        PdfViewerPageActivity viewer = editing(file, false);
        PdfViewerScreenBinding binding = viewer.getViewBinding();

        View pages = binding.pdfViewer.gestureView;
        PdfPageView page = (PdfPageView) binding.pdfViewer.gestureView.getDisplayedView();
        // The text line sits at y 170..195 of the 612-wide page, from x 72.
        float scale = page.getWidth() / 612f;
        // With a page view 1224 px wide the scale is 2, so the drag runs from (120, 330) to (500,
        // 400), which covers the text line with a margin.
        touch(pages, MotionEvent.ACTION_DOWN, page.getLeft() + 60 * scale, page.getTop() + 165 * scale);
        touch(pages, MotionEvent.ACTION_MOVE, page.getLeft() + 250 * scale, page.getTop() + 200 * scale);
        touch(pages, MotionEvent.ACTION_UP, page.getLeft() + 250 * scale, page.getTop() + 200 * scale);
        // The selection has to exist before the done icon can turn it into a highlight.
        AppStart.until(viewer, () -> page.selectionView.getHighlightRects() != null && !page.selectionView.getHighlightRects().isEmpty());
        commitAndSave(viewer, file, "Highlight");
    }

    @Test
    public void backWithUnsavedInkOffersDiscardWhichRemovesIt() throws Exception {
        PdfViewerPageActivity viewer = editing(DocumentsTest.pdf("discard.pdf", "one apple"), true);
        PdfViewerScreenBinding binding = viewer.getViewBinding();
        drawStroke(binding);
        binding.thumbnailPanel.iconFive.performClick();
        DocumentCore core = binding.pdfViewer.getCore();
        AppStart.until(viewer, () -> core.pdfDocument.hasUnsavedChanges());

        // The first back press is expected only to clear the tool (selectedId -1); the second
        // should ask about the unsaved ink.
        viewer.onBackPressed();
        assertEquals(-1, binding.toolBar.selectedId);
        viewer.onBackPressed();
        // Gives the dialog 500 ms to appear before it is looked up.
        AppStart.run(viewer, Duration.ofMillis(500));
        ThreeButtonDialog dialog = AppStart.shown(viewer.getSupportFragmentManager(), ThreeButtonDialog.class);
        // The test expects this button to discard: edit mode ends and MuPDF reports no annotations
        // (null) on page one.
        dialog.requireView().findViewById(R.id.cx).performClick();
        assertFalse(binding.toolBar.editMode);
        assertNull(((PDFPage) core.pdfDocument.loadPage(0)).getAnnotations());
    }
}
