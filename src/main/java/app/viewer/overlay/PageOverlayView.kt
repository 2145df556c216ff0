/*
 * An overlay drawn over a PDF page. It holds ink strokes and text-highlight rectangles in page
 * units and paints them scaled by `scale`. Gesture code converts screen points with
 * toPageX/toPageY, appends strokes, and calls collectTextInRegion to turn a dragged region into
 * highlight rectangles from the page's structured text. collectTextInRegion casts `this` to
 * EditToolView, so it only works on that subclass. Subclasses learn of content changes through
 * onContentChanged.
 */
package app.viewer.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.AppContext
import app.util.FormatUtils
import app.draw.PaintPathHolder
import app.pdf.pageview.EditToolView
import app.quarevel.collectRects
import app.viewer.mode.DisplayMode
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Rect
import com.artifex.mupdf.fitz.StructuredText
import com.pelvivik.scanner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import snapshot.TextBox

abstract class PageOverlayView(context: Context) : View(context) {

    /**
     * Screen pixels per page unit. Both the coordinate conversion and onDraw divide or multiply by
     * it.
     */
    var scale = 1f
    var strokes: ArrayList<ArrayList<Point>>? = null
    var annotations: ArrayList<Any>? = null
    var highlightRects: List<Rect>? = null

    // Width of ink strokes in page units: the width they are drawn with on screen.
    val strokeWidth: Float
        get() = FormatUtils.dpToPx(1.5f) / scale

    /**
     * One paint and path pair, reused across every onDraw for both strokes and highlights.
     */
    private val paints = PaintPathHolder(2)
    private val matrix = Matrix()

    fun hasStrokes(): Boolean {
        return !strokes.isNullOrEmpty()
    }

    fun hasAnnotations(): Boolean {
        return !annotations.isNullOrEmpty()
    }

    fun toPageX(x: Float): Float {
        // Relative to the parent's left edge, then unscaled. For example, x 250, parent left 50
        // and scale 2 give 100. The parent must be a ViewGroup.
        return (x - (parent as ViewGroup).left) / scale
    }

    fun toPageY(y: Float): Float {
        return (y - (parent as ViewGroup).top) / scale
    }

    suspend fun collectTextInRegion(x0: Float, y0: Float, x1: Float, y1: Float) {
        val left = toPageX(x0)
        val right = toPageX(x1)
        val top = toPageY(y0)
        val bottom = toPageY(y1)

        // Orders the corners by y. A drag from (60,80) up to (10,20) in page units becomes
        // Rect(10,20,60,80).
        val region = if (top <= bottom) {
            Rect(left, top, right, bottom)
        } else {
            Rect(right, bottom, left, top)
        }

        val self = this as EditToolView
        val context = AppContext()
        val page = self.viewer.page
        val pageIndex = self.viewer.currentPage
        val wordGroups = ArrayList<ArrayList<TextBox>>()

        // Locks the page object so that loading a page and reading loadedPage are not interleaved
        // with other users of it. Text extraction runs inside the lock on the caller's dispatcher.
        synchronized(page) {
            page.loadPage(pageIndex)
            val loadedPage = page.loadedPage
            if (loadedPage != null) {
                val structuredText = loadedPage.toStructuredText()
                if (structuredText != null) {
                    val blocks = structuredText.blocks as Array<StructuredText.TextBlock>?
                    if (blocks != null) {
                        for (block in blocks) {
                            val lines = block.lines as Array<StructuredText.TextLine>
                            for (line in lines) {
                                // Each text line gets its own word list. A line with only
                                // whitespace still adds an empty list.
                                val wordsInLine = ArrayList<TextBox>()
                                var currentWord = TextBox()

                                // Split each line into words at whitespace characters
                                for (charData in line.chars) {
                                    // A whitespace character ends the current word, and blank
                                    // words are dropped. For example, "ab  c" yields the words
                                    // "ab" and "c".
                                    if (charData.isWhitespace()) {
                                        if (!currentWord.text.isBlank()) {
                                            wordsInLine.add(currentWord)
                                        }
                                        currentWord = TextBox()
                                    } else {
                                        currentWord.append(charData.c, charData.quad)
                                    }
                                }
                                // Keeps the final word of a line that does not end in whitespace.
                                if (!currentWord.text.isBlank()) {
                                    wordsInLine.add(currentWord)
                                }
                                wordGroups.add(wordsInLine)
                            }
                        }
                    }
                }
            }
        }

        // Matching words against the region runs on the Default dispatcher. The result replaces
        // any earlier highlights.
        highlightRects = withContext(Dispatchers.Default) {
            collectRects(wordGroups, region, context)
        }

        onContentChanged(hasStrokes(), hasAnnotations())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Replaces the canvas's current matrix with a pure scale, so everything below is drawn in
        // page units.
        matrix.setScale(scale, scale)
        canvas.matrix = matrix

        val currentStrokes = strokes
        val currentScale = scale
        val paintHolder = paints

        if (!currentStrokes.isNullOrEmpty()) {
            paintHolder.paint.apply {
                reset()
                isAntiAlias = true
                isDither = true
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                // Divided by scale, so the line is 1.5dp wide on screen after the matrix scales
                // it. This is the same value as strokeWidth.
                strokeWidth = FormatUtils.dpToPx(1.5f) / currentScale
                style = Paint.Style.STROKE
                color = ContextCompat.getColor(AppContext.get(), R.color.x1)
            }

            paintHolder.path.reset()
            for (strokePoints in currentStrokes) {
                // Strokes with two or more points go into one shared path. A single drawPath after
                // the loop draws them all.
                if (strokePoints.size >= 2) {
                    paintHolder.path.moveTo(strokePoints[0].x, strokePoints[0].y)
                    for (point in strokePoints) {
                        paintHolder.path.lineTo(point.x, point.y)
                    }
                } else {
                    // A one-point stroke, such as a tap, is drawn as a dot whose diameter is the
                    // stroke width.
                    canvas.drawCircle(
                        strokePoints[0].x,
                        strokePoints[0].y,
                        paintHolder.paint.strokeWidth / 2,
                        paintHolder.paint
                    )
                }
            }
            canvas.drawPath(paintHolder.path, paintHolder.paint)
        }

        val rects = highlightRects
        // Highlights are drawn after strokes, so they sit on top. reset() restores the default
        // fill style, so the rectangles are filled.
        if (!rects.isNullOrEmpty()) {
            paintHolder.paint.apply {
                reset()
                isAntiAlias = true
                color = ContextCompat.getColor(AppContext.get(), R.color.x2)
            }

            // Each rectangle is drawn as its own closed path, reusing the shared path.
            for (rect in rects) {
                val currentPath = paintHolder.path
                currentPath.reset()
                currentPath.moveTo(rect.x0, rect.y0)
                currentPath.lineTo(rect.x0, rect.y1)
                currentPath.lineTo(rect.x1, rect.y1)
                currentPath.lineTo(rect.x1, rect.y0)
                currentPath.close()
                canvas.drawPath(currentPath, paintHolder.paint)
            }
        }
    }

    /**
     * Called after strokes, annotations or highlights change, with the current presence flags.
     */
    abstract fun onContentChanged(hasStrokes: Boolean, hasAnnotations: Boolean)
    abstract val type: DisplayMode
}
