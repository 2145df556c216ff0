/*
 * A frame-layout toolbar that inflates multi_func_tool_bar, keeps two modes (navigate and edit)
 * and reaches into the hosting viewer activity to show or hide its panels as the mode and the
 * selected tool change. Clicks on the four action layouts and the previous/next buttons go to
 * ToolBarClickListener with the codes 0 to 5. Every activity-side effect goes through listener
 * cast to ViewerPageCallback: pageIndex 0 leads to an office viewer and any other value to a PDF
 * viewer. setEdit, selectTool and clearSelection share selectedId and the mode flags, so endEdit
 * runs setEdit(false) before it clears the selection. search steps through the PDF viewer's
 * pageOptionsSheet match list.
 */
package com.pelvivik.scanner.ui.views.tool

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewer.ViewerPageCallback
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import pagestate.DisplayMode
import pagestate.PageStatus
import search.SearchDirection
import strings.StringDecoder
import toolbar.ToolBarClickListener
import toolbar.ToolBarListener
import app.util.UiUtils

class MultiFuncToolBar(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    @JvmField
    val searchLayout: LinearLayout
    @JvmField
    val editLayout: LinearLayout
    @JvmField
    val pageLayout: LinearLayout
    @JvmField
    val annotateLayout: LinearLayout
    @JvmField
    val editBar: LinearLayout
    @JvmField
    val prevButton: AppCompatImageView
    @JvmField
    val nextButton: AppCompatImageView
    @JvmField
    val navigateBar: ConstraintLayout
    /**
     * The view id of the selected tool, or -1 when none is selected. selectTool and clearSelection
     * toggle isSelected on the view with this id.
     */
    @JvmField
    var selectedId: Int = -1
    /**
     * setNavigateMode and setEdit clear the other flag when they turn one on. updateVisibility
     * decides which bar shows from these two flags.
     */
    @JvmField
    var navigateMode = false
    @JvmField
    var editMode = false
    /**
     * Whenever this is non-null it must be a ViewerPageCallback, because every use casts it
     * without a check.
     */
    @JvmField
    var listener: ToolBarListener? = null

    // The edit button (PageToolbarClickListener 8) starts editing; the discard (ViewerActionRunner 2) ends it.
    fun reset() {
        // Toggles the mode. When editing, endEdit also drops the tool selection; otherwise
        // startEdit enters edit mode.
        if (editMode) endEdit() else startEdit()
    }

    /**
     * Enables or disables the four action layouts together; the previous and next buttons are left
     * as they are.
     */
    fun setActionsEnabled(enabled: Boolean) {
        searchLayout.isEnabled = enabled
        editLayout.isEnabled = enabled
        pageLayout.isEnabled = enabled
        annotateLayout.isEnabled = enabled
    }

    fun setListener(listener: ToolBarListener?) {
        this.listener = listener
    }

    /**
     * Turning navigation on forces edit mode off. Turning it off leaves editMode unchanged, so the
     * edit bar can show again.
     */
    fun setNavigateMode(enabled: Boolean) {
        navigateMode = enabled
        if (enabled) {
            editMode = false
        }
        updateVisibility()
    }

    /**
     * Updates the flags and the bars first. Then, for a PDF viewer, it switches the thumbnail
     * panel between its editing and normal button sets and hides or shows the action button. For
     * pageIndex 0 it does nothing further.
     */
    private fun setEdit(enabled: Boolean) {
        editMode = enabled
        if (enabled) {
            navigateMode = false
        }
        updateVisibility()
        listener?.let { cb ->
            val callback = cb as ViewerPageCallback
            when (callback.pageIndex) {
                0 -> {}
                else -> {
                    val activity = callback.viewer as PdfViewerPageActivity
                    if (enabled) {
                        activity.viewModel.setQuickAction(StringDecoder.decode(""))
                        // Hide the page buttons while editing
                        activity.viewBinding.thumbnailPanel.run {
                            rotateUpAll.visibility = GONE
                            rotateDownAll.visibility = GONE
                            rotateUp.visibility = GONE
                            deletePages.visibility = GONE
                            thumbnailSelectAll.visibility = VISIBLE
                            message.visibility = GONE
                            close.visibility = VISIBLE
                        }
                        UiUtils.hide(activity.viewBinding.actionButton, activity.fadeInButtonAnimation)
                    } else {
                        // Leaving edit mode undoes the scroll lock that selectTool sets and
                        // returns the page view to PageStatus.NORMAL.
                        activity.scrollEnabled = true
                        activity.viewBinding.pdfViewer.setPageStatus(PageStatus.NORMAL)
                        activity.viewBinding.thumbnailPanel.run {
                            thumbnailSelectAll.visibility = GONE
                            rotateUpAll.visibility = VISIBLE
                            rotateDownAll.visibility = VISIBLE
                            rotateUp.visibility = VISIBLE
                        }
                        activity.viewBinding.toolsPanel.run {
                            main.visibility = VISIBLE
                        }
                        activity.viewBinding.thumbnailPanel.run {
                            message.visibility = VISIBLE
                            close.visibility = GONE
                        }
                        UiUtils.show(activity.viewBinding.actionButton, activity.fadeOutButtonAnimation)
                    }
                }
            }
        }
    }

    /**
     * findViewById(-1) finds no view, so calling this with nothing selected only resets
     * selectedId.
     */
    fun clearSelection(fromEdit: Boolean) {
        findViewById<View>(selectedId)?.isSelected = false
        selectedId = -1
        // Only when fromEdit is true, and only on a PDF viewer, does it undo what selectTool did:
        // select-all shown, delete hidden, tools panel and page list shown, status NORMAL and
        // scrolling enabled again.
        if (fromEdit) {
            listener?.let { cb ->
                val callback = cb as ViewerPageCallback
                when (callback.pageIndex) {
                    0 -> {}
                    else -> {
                        val activity = callback.viewer as PdfViewerPageActivity
                        activity.run {
                            viewBinding.thumbnailPanel.run {
                                thumbnailSelectAll.visibility = VISIBLE
                                deletePages.visibility = GONE
                            }
                            val mainBinding = viewBinding
                            mainBinding.toolsPanel.run {
                                main.visibility = VISIBLE
                            }
                            mainBinding.pageList.visibility = VISIBLE
                            mainBinding.pdfViewer.setPageStatus(PageStatus.NORMAL)
                            scrollEnabled = true
                        }
                    }
                }
            }
        }
    }

    fun startEdit() {
        setEdit(true)
    }

    /**
     * The order matters: setEdit(false) restores the panels first, then the selection is cleared
     * with fromEdit false, so the activity is not touched a second time.
     */
    fun endEdit() {
        setEdit(false)
        clearSelection(false)
    }

    /**
     * Does nothing for id -1 or for the tool that is already selected, so a repeated tap does not
     * apply the activity changes again. Otherwise it moves isSelected to the new view. On a PDF
     * viewer it then locks scrolling, swaps select-all for delete, hides the tools panel and page
     * list, and hands newStatus and editType to the page view.
     */
    fun selectTool(id: Int, newStatus: PageStatus?, editType: DisplayMode?) {
        if (id != -1 && id != selectedId) {
            findViewById<View>(selectedId)?.isSelected = false
            findViewById<View>(id)?.isSelected = true
            selectedId = id
            listener?.let { cb ->
                val callback = cb as ViewerPageCallback
                when (callback.pageIndex) {
                    0 -> {}
                    else -> {
                        val activity = callback.viewer as PdfViewerPageActivity
                        activity.run {
                            viewModel.setQuickAction(StringDecoder.decode(""))
                            scrollEnabled = false
                            viewBinding.thumbnailPanel.run {
                                thumbnailSelectAll.visibility = GONE
                                deletePages.visibility = VISIBLE
                            }
                            val mainBinding = viewBinding
                            mainBinding.toolsPanel.run {
                                main.visibility = GONE
                            }
                            mainBinding.pageList.visibility = GONE
                            mainBinding.pdfViewer.setPageStatus(newStatus)
                            mainBinding.pdfViewer.setEditType(editType)
                            // The hint toast shows only when editType is non-null, not when a tool
                            // sets only a page status.
                            if (editType != null) {
                                UiUtils.showToast(R.string.hint_edit)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On an office viewer (pageIndex 0) this calls officeApplication's find in the chosen
     * direction. On a PDF viewer it walks pageOptionsSheet: pages lists the page numbers that have
     * matches, pageQuads holds the match boxes for each listed page, startIndex is the current
     * page number and boxIndex is the current box.
     */
    fun search(previous: Boolean) {
        listener?.let { cb ->
            val callback = cb as ViewerPageCallback
            callback.run {
                when (pageIndex) {
                    0 -> {
                        val activity = viewer as OfficeViewerPageActivity
                        activity.run {
                            if (previous) {
                                officeApplication.findBackward()
                            } else {
                                officeApplication.findForward()
                            }
                        }
                    }

                    else -> {
                        val activity = viewer as PdfViewerPageActivity
                        activity.run {
                            val direction =
                                if (previous) SearchDirection.BACKWARD else SearchDirection.FORWARD
                            var searchComplete = false
                            val result = pageOptionsSheet
                            if (result != null) {
                                // Move to the next match on the current page, else to the
                                // first or last match of the neighbouring page
                                val step = direction.step
                                val listIndex = result.pages.indexOf(result.startIndex)
                                val quads = result.pageQuads[listIndex]
                                val nextBox = if (quads != null && quads.isNotEmpty()) {
                                    // Indexing into quads serves as the bounds check: an index out
                                    // of range throws and becomes -1. For example, with 3 boxes,
                                    // boxIndex 2 and a forward step of 1, index 3 throws, so the
                                    // search moves on to the next page.
                                    try {
                                        val index = result.boxIndex + step
                                        quads[index]
                                        index
                                    } catch (e: Exception) {
                                        -1
                                    }
                                } else {
                                    -1
                                }
                                if (nextBox != -1) {
                                    result.boxIndex = nextBox
                                    searchComplete = true
                                } else {
                                    // The same bounds check runs on the page list. At the first or
                                    // last listed page, nextPage becomes -1 and nothing moves.
                                    var nextPage = listIndex + step
                                    try {
                                        result.pages[nextPage]
                                    } catch (e: Exception) {
                                        nextPage = -1
                                    }
                                    if (nextPage != -1) {
                                        var boxIndex = 0
                                        // Going forward lands on box 0 of the new page. Going
                                        // backward lands on its last box; for example, 4 boxes
                                        // give box 3. A null box list leaves box 0.
                                        if (step != 1) {
                                            val pageQuads = result.pageQuads[nextPage]
                                            if (pageQuads != null) {
                                                boxIndex = pageQuads.size - 1
                                            }
                                        }
                                        result.boxIndex = boxIndex
                                        result.startIndex = result.pages[nextPage] as Int
                                        searchComplete = true
                                    }
                                }
                            }
                            if (searchComplete) {
                                // The view scrolls only when the match is on a page other than the
                                // one shown. A failure while setting displayedViewIndex is printed
                                // and ignored, and the boxes are still refreshed.
                                if (pageOptionsSheet!!.startIndex != viewBinding.pdfViewer.currentPage) {
                                    val pdfViewer = viewBinding.pdfViewer
                                    val page = pageOptionsSheet!!.startIndex
                                    try {
                                        pdfViewer.pageView?.displayedViewIndex = page
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                viewBinding.pdfViewer.refreshSearchBoxes()
                            } else {
                                // Reached when there is no result sheet or when the step ran past
                                // either end of the matches.
                                UiUtils.showToast(R.string.hint_no_item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * navigateBar shows only in navigate mode without edit, and editBar only in edit mode without
     * navigate. The whole toolbar is hidden when neither mode is on.
     */
    fun updateVisibility() {
        navigateBar.visibility =
            if (navigateMode && !editMode) VISIBLE else GONE
        editBar.visibility =
            if (!navigateMode && editMode) VISIBLE else GONE
        visibility =
            if (navigateMode || editMode) VISIBLE else GONE
    }

    init {
        val rootView: View =
            LayoutInflater.from(context).inflate(R.layout.multi_func_tool_bar, this, false)
        searchLayout = rootView.findViewById(R.id.search_layout)
        editLayout = rootView.findViewById(R.id.edit_layout)
        pageLayout = rootView.findViewById(R.id.page_layout)
        annotateLayout = rootView.findViewById(R.id.annotate_layout)
        editBar = rootView.findViewById(R.id.edit_bar)
        prevButton = rootView.findViewById(R.id.prev_button)
        nextButton = rootView.findViewById(R.id.next_button)
        navigateBar = rootView.findViewById(R.id.navigate_bar)
        addView(rootView)
        // The integer passed to ToolBarClickListener tells it which control was clicked.
        searchLayout.setOnClickListener(ToolBarClickListener(this, 0))
        editLayout.setOnClickListener(ToolBarClickListener(this, 1))
        pageLayout.setOnClickListener(ToolBarClickListener(this, 2))
        annotateLayout.setOnClickListener(ToolBarClickListener(this, 3))
        prevButton.setOnClickListener(ToolBarClickListener(this, 4))
        nextButton.setOnClickListener(ToolBarClickListener(this, 5))
        // Both flags start false, so the toolbar starts hidden.
        updateVisibility()
    }
}
