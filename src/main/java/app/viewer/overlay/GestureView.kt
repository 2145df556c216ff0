/*
 * Lays out the adapter's pages side by side one view width apart, keeping views only for the
 * displayed page and its neighbours. A GestureDetector adds scroll distances to offsetX, which
 * shifts every child while the finger moves. On release the page changes once the drag passes a
 * quarter of the width, and a horizontal fling changes it directly. Each page change goes through
 * the displayedViewIndex setter, which clamps the index and reports it.
 */
package app.viewer.overlay

import android.content.Context
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.pdf.pageview.PageAdapter
import app.pdf.pageview.PdfPageView
import pagestate.DisplayMode
import pagestate.PageStatus
import snapshot.Snapshot

// Shows one page of its adapter at a time; a horizontal drag or fling moves to the next or previous page.
abstract class GestureView(context: Context) : ViewGroup(context), GestureDetector.OnGestureListener {

    private var pages: PageAdapter? = null

    /**
     * Reading before any adapter is set throws IllegalStateException; setting one runs refresh, so
     * views from the previous adapter are dropped.
     */
    var adapter: PageAdapter
        get() = pages ?: throw IllegalStateException()
        set(value) {
            pages = value
            refresh()
        }

    // Page views made for the pages around the displayed one, by page index.
    @JvmField
    val childViews = SparseArray<View>()

    /**
     * The same SparseArray as childViews, not a copy.
     */
    val pageViews: SparseArray<View>
        get() = childViews

    var searchResult: Snapshot? = null
        private set

    var status: PageStatus = PageStatus.NORMAL
        private set

    var editMode: DisplayMode? = null
        private set

    private val detector = GestureDetector(context, this)
    private var offsetX = 0f

    /**
     * The index is clamped to the adapter: with 5 pages, 7 becomes 4 and -2 becomes 0, and with no
     * adapter or no pages it is 0. Only a real change resets the drag offset, calls
     * onViewportChanged(index, count) and relayouts.
     */
    var displayedViewIndex: Int = 0
        set(value) {
            val count = pages?.count ?: 0
            val index = if (count == 0) 0 else value.coerceIn(0, count - 1)
            if (index != field) {
                field = index
                offsetX = 0f
                onViewportChanged(index, count)
                requestLayout()
            }
        }

    abstract fun onViewportChanged(currentViewportPos: Int, maxViewportPos: Int)

    fun getDisplayedView(): View? = childViews.get(displayedViewIndex)

    fun refresh() {
        childViews.clear()
        removeAllViewsInLayout()
        // Assigning the index to itself clamps it against the new count, e.g. 6 becomes 2 for 3
        // pages, and reports that change; when the index stays the same the setter does nothing,
        // hence the reset below.
        displayedViewIndex = displayedViewIndex
        offsetX = 0f
        requestLayout()
    }

    /**
     * Existing PdfPageView children get the mode now; views created later get it in onLayout.
     */
    fun setEditType(mode: DisplayMode?) {
        editMode = mode
        for (i in 0 until childViews.size()) {
            (childViews.valueAt(i) as? PdfPageView)?.editType = mode
        }
    }

    fun setPageStatus(pageStatus: PageStatus?) {
        // null is stored as NORMAL, so status is never null.
        status = pageStatus ?: PageStatus.NORMAL
    }

    fun setSearchResultBoxes(result: Snapshot?) {
        searchResult = result
        for (i in 0 until childViews.size()) {
            (childViews.valueAt(i) as? PdfPageView)?.searchBoxes = result
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the spec sizes as they are, whatever the children's sizes.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val pages = this.pages ?: return
        val count = pages.count
        // With no adapter, no pages or a zero size, nothing is laid out and any existing children
        // stay where they were.
        if (count == 0 || width == 0 || height == 0) return
        val current = displayedViewIndex
        // Drop the views of pages that are no longer next to the displayed one.
        for (i in childViews.size() - 1 downTo 0) {
            // The loop runs from the end because removeAt shifts later entries, and an upward loop
            // would skip one.
            val index = childViews.keyAt(i)
            if (index < current - 1 || index > current + 1) {
                removeViewInLayout(childViews.valueAt(i))
                childViews.removeAt(i)
            }
        }
        // The window is clamped to valid pages: page 0 keeps 0..1, and a single page keeps only 0.
        for (index in maxOf(0, current - 1)..minOf(count - 1, current + 1)) {
            var child = childViews.get(index)
            if (child == null) {
                child = pages.getView(index, null, this)
                (child as? PdfPageView)?.let {
                    // A new page view takes the current edit mode and search boxes, so it matches
                    // the pages made earlier.
                    it.editType = editMode
                    it.searchBoxes = searchResult
                }
                addViewInLayout(child, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                childViews.put(index, child)
            }
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val w = child.measuredWidth
            val h = child.measuredHeight
            // For example width 1000, child width 800, current 2, page 3 and offset -300 give 1000
            // - 300 + 100 = 800.
            val left = (index - current) * width + offsetX.toInt() + (width - w) / 2
            val top = (height - h) / 2
            child.layout(left, top, left + w, top + h)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector runs first, so a fling seen on ACTION_UP has already called moveBy and
        // zeroed offsetX; the check below then only snaps back, with no second move.
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            // Settle on the page that shows the most after a drag.
            when {
                // With width 1000, a drag leaving offset -300 is past -250 and moves to the next
                // page, while -200 snaps back.
                offsetX < -width / 4f -> moveBy(1)
                offsetX > width / 4f -> moveBy(-1)
                else -> {
                    offsetX = 0f
                    requestLayout()
                }
            }
        }
        return true
    }

    /**
     * If the target is out of range the clamp keeps the index and the setter does nothing, but the
     * offset reset and the relayout here still snap the page back.
     */
    private fun moveBy(step: Int) {
        val target = displayedViewIndex + step
        offsetX = 0f
        displayedViewIndex = target
        requestLayout()
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // distanceX is the previous x minus the current x, so a drag to the right adds to offsetX
        // and shifts the pages right, toward the previous one.
        offsetX -= distanceX
        requestLayout()
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Only a mainly horizontal fling turns a page: a leftward one, with negative velocity,
        // goes to the next page. Vertical flings are still reported as handled.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            moveBy(if (velocityX < 0) 1 else -1)
        }
        return true
    }
}
