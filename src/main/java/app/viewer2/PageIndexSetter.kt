/*
 * A function object that takes a page index and sets it as the displayed view index of the
 * viewer's page view, which it reaches through the activity's binding.
 */
package app.viewer2

import app.base2.BaseActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import app.ui.binding.PdfViewerScreenBinding
import util.StringDecoder

class PageIndexSetter(function: PdfViewerPageActivity) :
    (Int) -> Unit {

    private val receiver: PdfViewerPageActivity = function

    override fun invoke(index: Int) {
        val activity = this.receiver as BaseActivity
        val viewer = (activity.getBinding() as PdfViewerScreenBinding).pdfViewer
        try {
            val view = viewer.pageView
            // A null page view leaves the index as it was, and exceptions from the setter are
            // printed rather than rethrown.
            view?.displayedViewIndex = index
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
