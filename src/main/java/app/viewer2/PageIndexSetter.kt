package app.viewer2

import app.base2.BaseActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import app.ui.binding.PdfViewerScreenBinding
import kotlin.jvm.internal.i_2
import strings.StringDecoder

class PageIndexSetter(function: PdfViewerPageActivity) :
    i_2(1, function, PdfViewerPageActivity::class.java, StringDecoder.decode(""), StringDecoder.decode("")),
    (Int) -> Unit {

    override fun invoke(index: Int) {
        val activity = this.receiver as BaseActivity
        val viewer = (activity.getBinding() as PdfViewerScreenBinding).pdfViewer
        try {
            val view = viewer.pageView
            view?.setDisplayedViewIndex(index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
