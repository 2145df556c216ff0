/*
 * Passes its regions on as the values to mark and turns its kind into the PDF annotation type the
 * page receives.
 */
package pageindex

import com.artifex.mupdf.fitz.PDFAnnotation
import pagedata.PageRenderData

// Text markup over page-space regions; kind 0 highlight, 1 underline, 2 strike-out.
class IndexedPageData(@JvmField val regions: List<*>?, @JvmField val kind: Int) : PageRenderData() {
    override fun values(): List<*>? = regions

    /**
     * Kinds other than 1 or 2, such as 0 or 5, become highlights.
     */
    override fun type(): Int = when (kind) {
        1 -> PDFAnnotation.TYPE_UNDERLINE
        2 -> PDFAnnotation.TYPE_STRIKE_OUT
        else -> PDFAnnotation.TYPE_HIGHLIGHT
    }
}
