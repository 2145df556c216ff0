/*
 * Aggregates the views of a screen built around a MultiFuncToolBar: a content layout, an image,
 * list and thumbnail containers, a footer, a page count text, and nested bindings for the tools
 * panel and the search bar. The caller supplies every view already resolved. The constructor
 * stores them without checks, and getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.scanner.ui.views.tool.MultiFuncToolBar;

public final class ToolbarScreenBinding implements ViewBinding {

    public final LinearLayout footer;

    public final AppCompatImageView imageView;

    public final LinearLayout listContainer;

    public final AppCompatTextView pageCountText;

    public final ConstraintLayout root;

    public final ScrollBarBinding toolsPanel;

    public final ConstraintLayout contentLayout;

    /**
     * Nested SearchBarBinding2, so search views are reached through searchBar, as in
     * searchBar.searchInput, rather than through fields of this class.
     */
    public final SearchBarBinding2 searchBar;

    public final LinearLayout thumbnailContainer;

    public final MultiFuncToolBar toolBar;

    /**
     * Arguments are positional and several share a type (three LinearLayouts, two
     * ConstraintLayouts), so swapping them at a call site compiles but assigns the views to the
     * wrong fields.
     */
    public ToolbarScreenBinding(
        ConstraintLayout rootView,
        MultiFuncToolBar toolBar,
        ConstraintLayout contentLayout,
        AppCompatImageView imageView,
        LinearLayout listContainer,
        ScrollBarBinding toolsPanel,
        SearchBarBinding2 searchBar,
        LinearLayout thumbnailContainer,
        LinearLayout footer,
        AppCompatTextView pageCountText) {
        this.root = rootView;
        this.toolBar = toolBar;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.toolsPanel = toolsPanel;
        this.searchBar = searchBar;
        this.thumbnailContainer = thumbnailContainer;
        this.footer = footer;
        this.pageCountText = pageCountText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
