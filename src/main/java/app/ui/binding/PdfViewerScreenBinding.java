/*
 * Collects the views of a PDF viewer screen (toolbar, viewer, page list, side panels, and nested
 * tool and thumbnail bindings) into one ViewBinding rooted at the outer ConstraintLayout. Nothing
 * is looked up here: the caller supplies every view. Several fields are aliases, because the
 * constructor assigns one view to two names. It also builds an UndoRedo pair from two icons of
 * thumbnailPanel, stored under both controls and editToolbar. thumbnailPanel must be non-null,
 * since its fields are read during construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.scanner.ui.views.tool.MultiFuncToolBar;
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

public final class PdfViewerScreenBinding implements ViewBinding {

    public final LinearLayout bottomBar;

    public final AppCompatImageView imageView;

    public final ConstraintLayout contentLayout;

    public final CustomPdfViewer pdfViewer;

    public final AppCompatTextView pageCountText;

    public final RecyclerView pageList;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ConstraintLayout root;

    public final ScrollBarBinding toolsPanel;

    public final MultiFuncToolBar toolBar;

    public final AppCompatImageView overlayImage;

    public final ThumbnailPanelBinding thumbnailPanel;

    // Other names the viewer code uses for the views above.
    public final AppCompatTextView pageNumber;
    public final AppCompatImageView pageIcon;
    public final ConstraintLayout searchOverlay;
    public final AppCompatImageView actionButton;
    // The undo (back) and redo (third) icons of the top panel under the names the page views use.
    public final UndoRedo controls;
    public final UndoRedo editToolbar;

    /**
     * Exposes one pair of views under two naming schemes: firstAction and undoButton hold the same
     * view, as do secondAction and redoButton.
     */
    public static final class UndoRedo {
        public final View firstAction;
        public final View secondAction;
        public final View undoButton;
        public final View redoButton;

        /**
         * Package-private, so only code in this package can build a pair.
         */
        UndoRedo(View undo, View redo) {
            this.firstAction = undo;
            this.secondAction = redo;
            this.undoButton = undo;
            this.redoButton = redo;
        }
    }

    public PdfViewerScreenBinding(
        ConstraintLayout rootView,
        MultiFuncToolBar toolBar,
        AppCompatImageView imageView,
        ConstraintLayout contentLayout,
        AppCompatImageView overlayImage,
        LinearLayout bottomBar,
        ScrollBarBinding toolsPanel,
        ThumbnailPanelBinding thumbnailPanel,
        LinearLayout leftPanel,
        LinearLayout rightPanel,
        CustomPdfViewer pdfViewer,
        RecyclerView pageList,
        AppCompatTextView pageCountText) {
        this.root = rootView;
        this.toolBar = toolBar;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.overlayImage = overlayImage;
        this.bottomBar = bottomBar;
        this.toolsPanel = toolsPanel;
        this.thumbnailPanel = thumbnailPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.pdfViewer = pdfViewer;
        this.pageList = pageList;
        this.pageCountText = pageCountText;
        // pageNumber, pageIcon, searchOverlay and actionButton are the same objects as
        // pageCountText, overlayImage, contentLayout and imageView, so settings applied through
        // either name reach one view.
        this.pageNumber = pageCountText;
        this.pageIcon = overlayImage;
        this.searchOverlay = contentLayout;
        this.actionButton = imageView;
        // Reading backButton and thirdIcon throws if thumbnailPanel is null; editToolbar then
        // shares this same UndoRedo instance.
        this.controls = new UndoRedo(thumbnailPanel.backButton, thumbnailPanel.thirdIcon);
        this.editToolbar = this.controls;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
