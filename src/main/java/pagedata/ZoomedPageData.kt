package pagedata

import com.artifex.mupdf.fitz.PDFAnnotation

// Ink strokes (lists of page-space points) drawn with [strokeWidth].
class ZoomedPageData(@JvmField val strokeWidth: Float, @JvmField val paths: ArrayList<*>?) : PageRenderData() {
    override fun values(): List<*>? = paths

    override fun type(): Int = PDFAnnotation.TYPE_INK
}
