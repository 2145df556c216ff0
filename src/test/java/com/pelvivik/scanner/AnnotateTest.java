package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.pdf.pageview.EditToolView;
import app.pdf.pageview.PdfPageView;
import app.ui.binding.PdfViewerScreenBinding;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;
import java.io.File;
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
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Subtypes of the annotations on the file's first page. */
    static String subtypes(File file) {
        try (PDDocument doc = Loader.loadPDF(file)) {
            StringBuilder out = new StringBuilder();
            for (PDAnnotation annotation : doc.getPage(0).getAnnotations()) {
                out.append(annotation.getSubtype());
            }
            return out.toString();
        } catch (Exception unreadable) {
            return "";
        }
    }

    @Test
    public void inkDrawnInEditModeIsSavedIntoTheFile() throws Exception {
        File file = DocumentsTest.pdf("ink.pdf", "one apple");
        PdfViewerPageActivity viewer = DocumentsTest.viewer(file);
        PdfViewerScreenBinding binding = viewer.getViewBinding();
        binding.imageView.performClick();
        assertTrue(binding.toolBar.editMode);
        binding.toolBar.annotateLayout.performClick();

        View pages = binding.pdfViewer.gestureView;
        PdfPageView page = (PdfPageView) binding.pdfViewer.gestureView.getDisplayedView();
        touch(pages, MotionEvent.ACTION_DOWN, page.getLeft() + 40, page.getTop() + 40);
        touch(pages, MotionEvent.ACTION_MOVE, page.getLeft() + 120, page.getTop() + 90);
        touch(pages, MotionEvent.ACTION_UP, page.getLeft() + 120, page.getTop() + 90);
        EditToolView drawn = page.selectionView;
        assertEquals(1, drawn.getStrokes().size());
        assertTrue(binding.thumbnailPanel.backButton.isEnabled());

        binding.thumbnailPanel.backButton.performClick();
        assertTrue(drawn.getStrokes().isEmpty());
        binding.thumbnailPanel.thirdIcon.performClick();
        assertEquals(1, drawn.getStrokes().size());

        binding.thumbnailPanel.iconFive.performClick();
        AppStart.until(viewer, () -> binding.pdfViewer.getCore().pdfDocument.hasUnsavedChanges());
        binding.thumbnailPanel.button.performClick();
        AppStart.until(viewer, () -> subtypes(file).equals("Ink"));
    }
}
