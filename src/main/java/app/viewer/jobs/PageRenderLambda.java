/*
 * Turns the edit tool's current marks on the displayed PDF page into an annotation. Strike-out,
 * underline and highlight become IndexedPageData built from the highlight rectangles. Every other
 * mode, including a null one, becomes ZoomedPageData built from the strokes and the stroke width.
 * Then, while holding the document core's lock, it loads the current page and, if that page is a
 * PDFPage, adds the annotation. The lambda never suspends.
 */
package app.viewer.jobs;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Page;
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import pagestate.DisplayMode;
import pagedata.PageRenderData;
import pagedata.ZoomedPageData;
import pageindex.IndexedPageData;
import app.pdf.pageview.EditToolView;
import app.pdf.pageview.PdfPageView;
import app.quarevel.DocumentCore;
import app.viewer.overlay.GestureView;

import kotlin.jvm.functions.Function2;

public final class PageRenderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomPdfViewer viewer;

    public PageRenderLambda(CustomPdfViewer viewer, Continuation continuation) {
        super(2, continuation);
        this.viewer = viewer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PageRenderLambda(this.viewer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PageRenderLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // With no gesture view, all work is skipped and the method returns null instead of Unit.
        GestureView pageView = this.viewer.pageView;
        PDFPage page = null;
        Object outcome = null;
        if (pageView != null) {
            View displayedView = pageView.getDisplayedView();
            if (displayedView instanceof PdfPageView) {
                EditToolView editToolView = ((PdfPageView) displayedView).selectionView;
                if (editToolView != null) {
                    DisplayMode type = editToolView.getType();
                    int index;
                    // Maps the mode to a branch code: strike-out gives 1, underline 2, highlight
                    // 3, any other mode 0 and null -1. Codes 0 and -1 both reach the stroke branch
                    // below.
                    if (type == null) {
                        index = -1;
                    } else {
                        index = type == DisplayMode.STRIKE_OUT ? 1 : type == DisplayMode.UNDERLINE ? 2 : type == DisplayMode.HIGHLIGHT ? 3 : 0;
                    }
                    PageRenderData annotation;
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                ArrayList paths = editToolView.getStrokes();
                                float strokeWidth = editToolView.getStrokeWidth();
                                // Every mode other than the three text markups ends here, so a
                                // null type is also saved as strokes with the current width.
                                annotation = new ZoomedPageData(strokeWidth, paths);
                            } else {
                                List regions = editToolView.getHighlightRects();
                                // The second argument is 0 for highlight, 1 for underline and 2
                                // for strike-out, the reverse of the branch codes above; keep both
                                // orders in step when adding a mode.
                                annotation = new IndexedPageData(regions, 0);
                            }
                        } else {
                            List regions = editToolView.getHighlightRects();
                            annotation = new IndexedPageData(regions, 1);
                        }
                    } else {
                        List regions = editToolView.getHighlightRects();
                        annotation = new IndexedPageData(regions, 2);
                    }
                    PdfPageView parentView = editToolView.parentView;
                    DocumentCore core = parentView.core;
                    int currentPage = parentView.getCurrentPage();
                    // Holding the core's monitor keeps loadPage, the read of loadedPage and the
                    // annotation write together against other code that locks the same core.
                    synchronized (core) {
                        // Annotation data whose values are null is skipped without loading the
                        // page.
                        if (annotation.values() != null) {
                            core.loadPage(currentPage);
                            Page loadedPage = core.loadedPage;
                            // Only a PDFPage takes the annotation; any other Page type leaves
                            // outcome null, so nothing is written.
                            if (loadedPage instanceof PDFPage) {
                                page = (PDFPage) loadedPage;
                                outcome = page;
                            }
                            if (outcome != null) {
                                // Type 15 is written as an ink annotation and every other type as
                                // a markup annotation.
                                if (15 == annotation.type()) {
                                    core.addInkAnnotation(page, annotation);
                                } else {
                                    core.addMarkupAnnotation(page, annotation);
                                }
                            }
                        }
                    }
                }
            }
            // Unit is returned whenever the gesture view exists, whether or not an annotation was
            // added.
            outcome = Unit.INSTANCE;
        }
        return outcome;
    }
}
