/*
 * Click handler for the PDF viewer screen whose kind selects one of ten actions on the activity.
 * Kind 0 and the default case move the last stroke group between the edit view's strokes and
 * annotations lists in opposite directions, then restore and redraw that view. Other kinds flip
 * the orientation, open the search bar, go back, show the page toolbar sheet, save when there are
 * unsaved changes, reload, run a text search behind a progress dialog, or reset the tool bar.
 * Several kinds record a tracking event through the view model before acting.
 */
package app.viewer2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.artifex.mupdf.fitz.PDFDocument;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import java.util.ArrayList;
import java.util.List;

import app.data.RecordInfo;
import app.pdf.pageview.EditToolView;
import app.pdf.pageview.PdfPageView;
import app.quarevel.DocumentCore;
import app.ui.binding.PdfViewerScreenBinding;
import app.ui.item.PageToolbarHolder;
import app.util.UiUtils;
import app.viewer.overlay.GestureView;
import strings.StringDecoder;
import widget.ProgressDialog;

public final class PageToolbarClickListener implements View.OnClickListener {

    /**
     * Picks the action in onClick: 0 strokes-to-annotations move, 1 orientation, 2 search bar, 3
     * back, 4 toolbar sheet, 5 save check, 6 reload, 7 search, 8 tool bar reset, any other value
     * the annotations-to-strokes move.
     */
    public final int kind;

    public final PdfViewerPageActivity activity;

    public PageToolbarClickListener(PdfViewerPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:

                int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
                GestureView gestureView = ((PdfViewerScreenBinding) activity.getBinding()).pdfViewer.gestureView;

                // Any step can find nothing to act on, whether no gesture view, a displayed view
                // that is not a PdfPageView, or no selection view, and the click then does
                // nothing.
                if (gestureView != null) {
                    View displayedView = gestureView.getDisplayedView();

                    if (displayedView instanceof PdfPageView) {

                        final EditToolView editToolView = ((PdfPageView) displayedView).selectionView;

                        if (editToolView != null) {
                            {
                                ArrayList undoStack = editToolView.getStrokes();
                                List stack = null;

                                if (undoStack != null) {

                                    // The annotations list is created on demand so the popped
                                    // group has a destination.
                                    if (editToolView.getAnnotations() == null) {
                                        editToolView.setAnnotations(new ArrayList());
                                    }

                                    // Removes the last element, so repeated clicks take groups
                                    // newest first; an empty strokes list yields null and nothing
                                    // moves. For example strokes [a, b] become [a] and b is
                                    // appended to annotations.
                                    stack = !undoStack.isEmpty() ? (List) undoStack.remove(kotlin.collections.CollectionsKt.getLastIndex(undoStack)) : null;
                                    if (stack != null) {
                                        {
                                            ArrayList redoStack = editToolView.getAnnotations();
                                            if (redoStack != null) {
                                                redoStack.add(stack);
                                            }
                                        }
                                    }
                                }
                            }

                            // restoreState runs even when nothing moved, using the view's current
                            // undo and redo state, and the view is then invalidated to redraw.
                            editToolView.restoreState(editToolView.getUndoState(), editToolView.getRedoState());
                            editToolView.invalidate();
                        }
                    }
                }

                return;
            case 1:

                int defaultPage2 = PdfViewerPageActivity.DEFAULT_PAGE;
                PdfViewerPageActivity pdfViewerPage2 = activity;
                PdfViewModel viewModel = pdfViewerPage2.getViewModel();
                String decode2 = StringDecoder.decode("");
                viewModel.trackWithSource(decode2);
                // Flips orientation: when isLandscape is true it requests 1, ActivityInfo's
                // portrait value, otherwise 0, its landscape value.
                pdfViewerPage2.setRequestedOrientation(pdfViewerPage2.isLandscape() ? 1 : 0);
                return;
            case 2:

                int defaultPage3 = PdfViewerPageActivity.DEFAULT_PAGE;
                PdfViewerPageActivity pdfViewerPage3 = activity;
                PdfViewModel viewModel3 = pdfViewerPage3.getViewModel();
                String decode3 = StringDecoder.decode("");
                viewModel3.trackWithSource(decode3);

                ((PdfViewerScreenBinding) pdfViewerPage3.getBinding()).thumbnailPanel.searchBar.setVisibility(android.view.View.VISIBLE);
                ((PdfViewerScreenBinding) pdfViewerPage3.getBinding()).thumbnailPanel.titleBar.setVisibility(android.view.View.GONE);
                ((PdfViewerScreenBinding) pdfViewerPage3.getBinding()).thumbnailPanel.toolPanel.setVisibility(android.view.View.GONE);
                // With the search bar shown in place of the title bar and tool panel, the image
                // view is hidden using fadeInButtonAnimation; focusing the search field and
                // showing the keyboard are posted to the root view so they run after this layout
                // change.
                UiUtils.hide(((PdfViewerScreenBinding) pdfViewerPage3.getBinding()).imageView, pdfViewerPage3.fadeInButtonAnimation);
                ((PdfViewerScreenBinding) pdfViewerPage3.getBinding()).root.post(new PageActivityRunnable(pdfViewerPage3, 0));
                return;
            case 3:

                int defaultPage4 = PdfViewerPageActivity.DEFAULT_PAGE;
                // Defers to the activity's back handling, so any custom back logic there also
                // applies to this button.
                activity.onBackPressed();
                return;
            case 4:

                int defaultPage5 = PdfViewerPageActivity.DEFAULT_PAGE;
                final PdfViewerPageActivity pdfViewerPage4 = activity;
                // The record may be null; the sheet still opens, and 1 is used in place of the
                // record hash.
                final RecordInfo documentInfo = pdfViewerPage4.getViewModel().getCurrentState();
                DocumentCore documentCore = ((PdfViewerScreenBinding) pdfViewerPage4.getBinding()).pdfViewer.documentCore;

                // With no loaded DocumentCore the page count falls back to 0, and that value also
                // goes to SavePrintCallable.
                int pageCount = documentCore != null ? documentCore.pageCount : 0;
                PageToolbarHolder pageToolbarHolder = new PageToolbarHolder(new SavePrintCallable(pdfViewerPage4, documentInfo, pageCount),


                        documentInfo, documentInfo != null ? documentInfo.computeHash() : 1, pageCount, new PageIndexSetter(pdfViewerPage4), new PageActivityFunction(pdfViewerPage4, 1), pdfViewerPage4.getViewModel().fileName, pdfViewerPage4.getViewModel().jobRunning);

                // The two action callbacks are attached after construction because each needs a
                // reference to the sheet it will dismiss.
                pageToolbarHolder.lastState = new PageActionCallable(documentInfo, pdfViewerPage4, pageToolbarHolder, 0);
                pageToolbarHolder.newState = new PageActionCallable(documentInfo, pdfViewerPage4, pageToolbarHolder, 1);

                pageToolbarHolder.showIn(pdfViewerPage4.getSupportFragmentManager());
                return;
            case 5:

                int defaultPage6 = PdfViewerPageActivity.DEFAULT_PAGE;
                PdfViewerPageActivity pdfViewerPage6 = activity;
                DocumentCore documentCore2 = ((PdfViewerScreenBinding) pdfViewerPage6.getBinding()).pdfViewer.documentCore;

                PDFDocument pDFDocument;

                // Short-circuits so that a missing core or PDFDocument counts as no unsaved
                // changes; the loading page opens only when changes exist, otherwise a toast is
                // shown.
                boolean hasUnsavedChanges = documentCore2 != null && (pDFDocument = documentCore2.pdfDocument) != null && pDFDocument.hasUnsavedChanges();

                if (hasUnsavedChanges) {
                    pdfViewerPage6.openLoadingPage();
                } else {
                    UiUtils.showToast(R.string.mk);
                }
                return;
            case 6:

                int defaultPage7 = PdfViewerPageActivity.DEFAULT_PAGE;
                PdfViewerPageActivity pdfViewerPage7 = activity;
                // Runs in the activity's lifecycle scope, so the reload is cancelled if the
                // activity is destroyed.
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(pdfViewerPage7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageReloadCoroutine(pdfViewerPage7, null));
                return;
            case 7:

                int defaultPage8 = PdfViewerPageActivity.DEFAULT_PAGE;
                PdfViewerPageActivity pdfViewerPage8 = activity;
                PdfViewerScreenBinding Binding = (PdfViewerScreenBinding) pdfViewerPage8.getBinding();
                View pdfViewer = Binding.pdfViewer;
                Context context = pdfViewer.getContext();
                String decode4 = StringDecoder.decode("");

                Object inputMethodManager = context.getSystemService(decode4);
                // The keyboard is hidden using the viewer's window token; a missing
                // InputMethodManager only skips this step.
                InputMethodManager inputMethodManager2 = inputMethodManager instanceof InputMethodManager ? (InputMethodManager) inputMethodManager : null;
                if (inputMethodManager2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(pdfViewer.getWindowToken(), 0);
                }

                // String.valueOf gives the text null when getText returns null, and that string is
                // what gets searched.
                String text = String.valueOf(((PdfViewerScreenBinding) pdfViewerPage8.getBinding()).thumbnailPanel.searchInput.getText());
                ProgressDialog progressDialog = new ProgressDialog(pdfViewerPage8);
                // The dialog is created here and handed to ProgressDialogCoroutine, which shows it
                // and runs the search on the IO dispatcher.
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(pdfViewerPage8), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressDialogCoroutine(progressDialog, pdfViewerPage8, text, null));
                return;
            case 8:

                int defaultPage9 = PdfViewerPageActivity.DEFAULT_PAGE;
                ((PdfViewerScreenBinding) activity.getBinding()).toolBar.reset();
                return;
            default:

                int defaultPage10 = PdfViewerPageActivity.DEFAULT_PAGE;
                GestureView gestureView2 = ((PdfViewerScreenBinding) activity.getBinding()).pdfViewer.gestureView;

                if (gestureView2 != null) {
                    View displayedView2 = gestureView2.getDisplayedView();

                    if (displayedView2 instanceof PdfPageView) {

                        final EditToolView selectionView = ((PdfPageView) displayedView2).selectionView;
                        if (selectionView != null) {
                            {
                                final ArrayList redoStack = selectionView.getAnnotations();
                                List stack2 = null;
                                if (redoStack != null) {

                                    if (selectionView.getStrokes() == null) {
                                        selectionView.setStrokes(new ArrayList());
                                    }

                                    // Mirror of kind 0: the last annotation group is popped and
                                    // appended to strokes, so annotations [c] and strokes [a]
                                    // become [] and [a, c].
                                    stack2 = !redoStack.isEmpty() ? (List) redoStack.remove(kotlin.collections.CollectionsKt.getLastIndex(redoStack)) : null;

                                    if (stack2 != null) {
                                        {
                                            final ArrayList undoStack2 = selectionView.getStrokes();
                                            if (undoStack2 != null) {
                                                undoStack2.add(stack2);
                                            }
                                        }
                                    }
                                }
                            }

                            // Here the view is invalidated before restoreState, the reverse of the
                            // order used in kind 0.
                            selectionView.invalidate();
                            selectionView.restoreState(selectionView.getUndoState(), selectionView.getRedoState());
                        }
                    }
                }
                return;
        }


    }
}
