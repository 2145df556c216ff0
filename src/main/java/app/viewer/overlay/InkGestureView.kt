/*
 * Routes touch gestures on a page viewer according to the current PageStatus. In browse mode,
 * scrolls and flings go to the base GestureView. In select mode, a drag becomes a text-selection
 * region. In draw mode, touches become ink strokes on the displayed page's EditToolView. During
 * select and draw gestures the `scrolling` flag hides the activity's controls once and shows them
 * again on finger up. Wherever `listener` is used it is cast to ViewerPageListener, so it must be
 * one whenever it is set.
 */
package app.viewer.overlay

import android.content.Context
import android.view.MotionEvent
import app.pdf.pageview.EditToolView
import app.pdf.pageview.PdfPageView
import app.quarevel.PageListener
import app.viewer.listener.ViewerPageListener
import app.viewer.mode.PageStatus
import com.artifex.mupdf.fitz.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InkGestureView(context: Context) : GestureView(context) {

    var listener: PageListener? = null
    /**
     * True from the first down or move of a select or draw gesture until the up. It pairs each
     * hideControls with exactly one showControls.
     */
    private var scrolling = false
    /**
     * Position of the last point added to a stroke. Moves are measured from here.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Forwards the viewport position to the activity on the main dispatcher, in a fresh
     * CoroutineScope each call.
     */
    override fun onViewportChanged(currentViewportPos: Int, maxViewportPos: Int) {
        if (listener != null) {
            val activity = (listener as ViewerPageListener).activity
            CoroutineScope(Dispatchers.Main).launch {
                activity.onPageChanged(currentViewportPos, maxViewportPos)
            }
        }
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val pageView = getDisplayedView() as PdfPageView?
        when (status.ordinal) {
            0 -> {
                super.onScroll(e1, e2, distanceX, distanceY)
            }
            1 -> {
                if (pageView != null) {
                    if (!scrolling) {
                        scrolling = true
                        if (listener != null) {
                            (listener as ViewerPageListener).activity.hideControls(false)
                        }
                    }
                    // e1 is the gesture's down event and e2 the current one. The region therefore
                    // spans from where the finger started to where it is now.
                    val downX = e1.x
                    val downY = e1.y
                    val upX = e2.x
                    val upY = e2.y

                    pageView.selectionView?.let {
                        // Refreshed before each use so that page-coordinate conversion follows the
                        // current zoom. For example, scale 2, width 1000 and scaledSize.x 2000
                        // give 1.
                        it.scale = pageView.scale * pageView.width / pageView.scaledSize.x
                    }
                    // Each scroll event launches a new collection in the page view's scope.
                    pageView.scope.launch {
                        pageView.selectionView?.collectTextInRegion(downX, downY, upX, upY)
                    }
                }
            }
            else -> {}
        }
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Flings move content only in browse mode. In every mode they are reported as consumed.
        if (PageStatus.BROWSE == status) {
            super.onFling(e1, e2, velocityX, velocityY)
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (PageStatus.SELECT == status) {
            // Action 1 is ACTION_UP, which ends a select gesture and restores the controls.
            if (1 == event.action) {
                if (scrolling) {
                    scrolling = false
                    if (listener != null) {
                        (listener as ViewerPageListener).activity.showControls(false)
                    }
                }
            }
            // Select and non-draw events still go to the base class, so its gesture detector keeps
            // seeing them.
            super.onTouchEvent(event)
            return true
        } else if (PageStatus.DRAW != status) {
            super.onTouchEvent(event)
            return true
        } else {
            val action = event.action
            val x = event.x
            val y = event.y

            when (action) {
                // ACTION_DOWN starts a new stroke at the touch point.
                0 -> {
                    if (!scrolling) {
                        scrolling = true
                        if (listener != null) {
                            (listener as ViewerPageListener).activity.hideControls(false)
                        }
                    }

                    val displayedView = getDisplayedView()
                    if (displayedView != null) {
                        val pageView = displayedView as PdfPageView?
                        if (pageView != null) {
                            pageView.selectionView?.let {
                                it.scale = pageView.scale * pageView.width / pageView.scaledSize.x
                            }

                            val drawTool = pageView.selectionView as EditToolView?
                            if (drawTool != null) {
                                // The stroke list is created lazily on the first stroke.
                                if (drawTool.strokes == null) {
                                    drawTool.strokes = ArrayList()
                                }

                                // Start a new stroke at the touch point
                                val points = ArrayList<Point>()
                                points.add(Point(drawTool.toPageX(x), drawTool.toPageY(y)))
                                // The new stroke is appended last. ACTION_MOVE always extends the
                                // last stroke, so it is the active one.
                                drawTool.strokes!!.add(points)

                                // Starting a stroke clears any annotations before the
                                // content-changed callback.
                                drawTool.annotations?.clear()
                                drawTool.onContentChanged(drawTool.hasStrokes(), drawTool.hasAnnotations())
                                drawTool.invalidate()
                            }
                        }
                    }
                    // Recorded even when no page view is displayed, so the next move is measured
                    // from this touch.
                    lastX = x
                    lastY = y
                }
                // ACTION_UP shows the controls again if this gesture hid them.
                1 -> {
                    if (scrolling) {
                        scrolling = false
                        if (listener != null) {
                            (listener as ViewerPageListener).activity.showControls(false)
                        }
                    }
                }
                // ACTION_MOVE extends the active stroke.
                2 -> {
                    if (!scrolling) {
                        scrolling = true
                        if (listener != null) {
                            (listener as ViewerPageListener).activity.hideControls(false)
                        }
                    }

                    // A point is added only after a move of at least 2 pixels on either axis. From
                    // (100,100), a move to (101,101.5) adds nothing, while (102,100) adds a point.
                    // lastX/lastY update only when a point is taken, so slow drift builds up until
                    // it crosses the threshold.
                    val deltaX = Math.abs(x - lastX)
                    val deltaY = Math.abs(y - lastY)

                    // Extend the current stroke only after a minimal movement
                    if (deltaX >= 2f || deltaY >= 2f) {
                        val currentView = getDisplayedView()
                        if (currentView != null) {
                            val pageView = currentView as PdfPageView?
                            if (pageView != null) {
                                pageView.selectionView?.let {
                                    it.scale = pageView.scale * pageView.width / pageView.scaledSize.x
                                }

                                val drawTool = pageView.selectionView as EditToolView?
                                if (drawTool != null && !drawTool.strokes.isNullOrEmpty()) {
                                    val currentStroke = drawTool.strokes!!.last()
                                    currentStroke.add(Point(drawTool.toPageX(x), drawTool.toPageY(y)))
                                    drawTool.onContentChanged(drawTool.hasStrokes(), drawTool.hasAnnotations())
                                    drawTool.invalidate()
                                }
                            }
                        }
                        lastX = x
                        lastY = y
                    }
                }
            }
            // Draw events also reach the base class, and every touch event is reported as handled.
            super.onTouchEvent(event)
            return true
        }
    }
}
