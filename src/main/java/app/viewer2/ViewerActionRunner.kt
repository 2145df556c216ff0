/*
 * A no-argument action bound to a viewer activity and a number that picks what it does. 0 and 1
 * submit fixed search queries. 2 resets the toolbar, removes this viewer's own annotations from
 * every page, and redraws. 3 opens the loading page. 4, or any other number, acts as back.
 */
package app.viewer2

import com.artifex.mupdf.fitz.PDFPage
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import app.ui.binding.PdfViewerScreenBinding
import util.StringDecoder

class ViewerActionRunner(private val ac: PdfViewerPageActivity, private val number: Int) : () -> Unit {

    override fun invoke() {
        when (number) {
            0 -> {
                ac.submitSearch(StringDecoder.decode("ttQ="))
            }
            1 -> {
                ac.submitSearch(StringDecoder.decode("sMzesQ=="))
            }
            2 -> {
                (ac.getBinding() as PdfViewerScreenBinding).toolBar.reset()

                val pdfViewer = (ac.getBinding() as PdfViewerScreenBinding).pdfViewer
                val muPDFCore = pdfViewer.core
                // Remove the annotations this viewer created on every page.
                if (muPDFCore != null && muPDFCore.document != null) {
                    for (i in 0 until muPDFCore.pageCount) {
                        // The safe cast gives null for pages that are not a PDFPage, and those
                        // pages are skipped.
                        val page = muPDFCore.document!!.loadPage(i) as? PDFPage

                        if (page != null) {
                            val annotations = page.getAnnotations()
                            if (annotations != null) {
                                for (a in annotations) {
                                    if (a.getAuthor() == muPDFCore.author) {
                                        page.deleteAnnotation(a)
                                    }
                                }
                                // The page is destroyed after all matching annotations on it have
                                // been deleted.
                                page.destroy()
                            }
                        }
                    }
                }
                // The refresh runs whether or not a core was present; a null page view skips it.
                pdfViewer.pageView?.refresh()
            }
            3 -> {
                ac.openLoadingPage()
            }
            4 -> ac.onBackPressed()
            else -> {
                ac.onBackPressed()
            }
        }
    }
}
