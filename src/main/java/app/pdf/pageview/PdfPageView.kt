/*
 * A ViewGroup that shows one PDF page: a tile image, a selection overlay, a highlight overlay and,
 * on demand, a centered progress bar. setPage works out the scale that fits the page into the
 * view's pageSize, creates the child views on its first pass, cancels any earlier render job and
 * launches ApplyTileCoroutine on a main-thread scope. onMeasure falls back to tileSize when its
 * parent gives no size, and onLayout stretches the children over the full bounds, scaling the tile
 * through a shared Matrix. The job fields and pageLoaded are the state that setPage and the
 * launched coroutine share.
 */
package app.pdf.pageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import app.quarevel.DocumentCore
import app.quarevel.DocumentTaskRunner
import app.viewer2.ActivityHolder
import com.pelvivik.scanner.R
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import edit.DisplayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import snapshot.Snapshot

class PdfPageView(
    context: Context,
    @JvmField
    val page: DocumentCore,
    val pageSize: Point,
    @JvmField
    val thumbnail: Bitmap,
    @JvmField
    val listener: DocumentTaskRunner?,
) : ViewGroup(context) {
    @JvmField
    var pdfPageTile: AppCompatImageView? = null
    @JvmField
    var pageBgImage: AppCompatImageView? = null
    @JvmField
    var loadingBar: ProgressBar? = null
    @JvmField
    var selectionView: EditToolView? = null
    /**
     * Created on the first setPage after the tile and selection views, so it is drawn above both.
     */
    var highlightView: HighlightView? = null
    var searchBoxes: Snapshot? = null
        set(value) {
            field = value
            // A new set of boxes redraws the highlight overlay right away.
            highlightView?.invalidate()
        }
    var editType: DisplayMode? = null
    var pendingJob: Job? = null
    var job: Job? = null
    @JvmField
    var pageLoaded = false
    @JvmField
    var previousBounds: Rect? = null
    @JvmField
    var prevSize: Point? = null

    // The document, as the annotation job names it.
    @JvmField
    val core: DocumentCore = page

    var currentPage = 0
    @JvmField
    var scale = 1f
    /**
     * Equals pageSize until setPage computes the fitted size.
     */
    @JvmField
    var tileSize: Point = pageSize
    /**
     * Jobs launched here run on the main thread, so they may touch the views directly.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Allocated once at construction with 4 bytes per pixel; a 1080x1920 pageSize takes 8,294,400
     * bytes.
     */
    @JvmField
    val backgroundPage: Bitmap = Bitmap.createBitmap(pageSize.x, pageSize.y, Bitmap.Config.ARGB_8888)
    /**
     * One Matrix is reused for every layout; setScale replaces whatever it held before.
     */
    private val matrix: Matrix = Matrix()

    // Names the page jobs use for the fields above.
    val pageBitmap: Bitmap
        get() = backgroundPage
    val scaledSize: Point
        get() = tileSize

    fun showPage(pageNumber: Int, pageSize: PointF) = setPage(pageNumber, pageSize)

    val selectedHighLightColor: Int = R.color.xr
    val highLightColor: Int = R.color.xq

    val highLightPaint: Paint = Paint().apply {
        // The color is resolved from the resource once, when the view is built.
        color = androidx.core.content.ContextCompat.getColor(context, highLightColor)
    }
    val highLightPath: Path = Path()

    fun setPage(pageNumber: Int, pageSize: PointF) {
        this.currentPage = pageNumber
        // Both ratios are Int divided by Float, and the smaller one keeps the whole page inside
        // the view. For pageSize 1080x1920 and a 612x792 page: 1080/612 ≈ 1.7647 and 1920/792 ≈
        // 2.4242, so scale is ≈ 1.7647.
        scale = minOf(
            this.pageSize.x / pageSize.x,
            this.pageSize.y / pageSize.y
        )

        // Continuing the example, the tile is 612×1.7647 = 1080 wide and 792×1.7647 ≈ 1397.6,
        // truncated to 1397, high.
        tileSize = Point(
            (pageSize.x * scale).toInt(),
            (pageSize.y * scale).toInt()
        )

        // Once pageLoaded is true, later calls only update scale and tileSize and skip child
        // creation and rendering.
        if (pageLoaded) return

        if (pdfPageTile == null) {
            pdfPageTile = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.MATRIX
                this@PdfPageView.addView(this)
            }
        }

        if (selectionView == null) {
            // Whenever a listener is present it must also be an ActivityHolder. The activity's two
            // control actions are disabled only on the pass that creates the selection view.
            listener?.let {
                val activity = (it as ActivityHolder).activity
                PdfViewerPageActivity.getBinding(activity).controls.secondAction.isEnabled = false
                PdfViewerPageActivity.getBinding(activity).controls.firstAction.isEnabled = false
            }
            selectionView = EditToolView(this, context).apply {
                this@PdfPageView.addView(this)
            }
        }

        // Cancel the previous render before starting a new one.
        job?.let { it.cancel() }

        // ApplyTileCoroutine receives this view and is launched as the coroutine body; its Job is
        // kept so the next setPage can cancel it.
        this.job = scope.launch(block = ApplyTileCoroutine(this, null) as suspend CoroutineScope.() -> Unit)


        // INVISIBLE hides the bar but keeps its place in layout.
        loadingBar?.visibility = View.INVISIBLE
        // On the first call highlightView is still null, so this does nothing until the view
        // exists.
        highlightView?.invalidate()

        if (highlightView == null) {
            highlightView = HighlightView(this, context).apply {
                this@PdfPageView.addView(this)
            }
        }
        // Triggers a new measure and layout pass, so onMeasure and onLayout see the new tileSize.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (loadingBar != null) {
            // The bar is capped at half the smaller pageSize side: 540 for 1080x1920.
            val smaller = minOf(pageSize.x, pageSize.y) / 2
            loadingBar?.measure(
                View.MeasureSpec.AT_MOST or smaller,
                View.MeasureSpec.AT_MOST or smaller
            )
        }

        var wSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var hSize = View.MeasureSpec.getSize(heightMeasureSpec)

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // Only UNSPECIFIED falls back to tileSize; EXACTLY and AT_MOST keep the parent's size as
        // given, with no cap.
        when (widthMode) {
            View.MeasureSpec.UNSPECIFIED -> {
                wSize = tileSize.x
            }
        }

        when (heightMode) {
            View.MeasureSpec.UNSPECIFIED -> {
                hSize = tileSize.y
            }
        }

        setMeasuredDimension(wSize, hSize)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = r - l
        val h = b - t

        pdfPageTile?.let { tile ->

            if (tile.width != w || tile.height != h) {
                // The tile bitmap is scaled from tileSize to the view's bounds. A 1080x1397 tile
                // laid out at 540x698 scales by 0.5 and ≈ 0.4996. This compares the tile's old
                // size, before tile.layout changes it.
                matrix.setScale(
                    w / tileSize.x.toFloat(),
                    h / tileSize.y.toFloat()
                )
                tile.imageMatrix = matrix
            }
            tile.layout(0, 0, w, h)
        }

        loadingBar?.let { bar ->
            val barWidth = bar.measuredWidth
            val barHeight = bar.measuredHeight
            // The bar is centered: w=1080 with a bar width of 100 gives left 490 and right 590.
            bar.layout((w - barWidth) / 2, (h - barHeight) / 2, (barWidth + w) / 2, (barHeight + h) / 2)
        }

        // If the size matches prevSize, the background image goes back to previousBounds; if it
        // differs, its bitmap is cleared. With no prevSize, neither happens.
        prevSize?.let { prevSize ->
            if (prevSize.x == w && prevSize.y == h) {
                previousBounds?.let { bounds ->
                    pageBgImage?.layout(bounds.left, bounds.top, bounds.right, bounds.bottom)
                }
            } else {
                pageBgImage?.let { bg ->
                    bg.setImageBitmap(null)
                    bg.invalidate()
                }
            }
        }

        highlightView?.layout(0, 0, w, h)
        selectionView?.layout(0, 0, w, h)
    }

    fun showLoading() {
        if (loadingBar == null) {
            // Created lazily, only on the first call. Inside apply, addView resolves to this
            // PdfPageView, because ProgressBar is not a ViewGroup.
            loadingBar = ProgressBar(context).apply {
                isIndeterminate = true
                addView(this)
            }

        }
        loadingBar!!.visibility = View.VISIBLE
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
