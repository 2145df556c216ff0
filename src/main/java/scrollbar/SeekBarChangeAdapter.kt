package scrollbar

import android.widget.SeekBar
import app.viewer.OfficePageSetter
import app.viewer.ViewerPageCallback
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity

// Moves the viewer to the page the user picks on the vertical seek bar.
class SeekBarChangeAdapter(private val listener: ProgressListener?) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val callback = listener as? ViewerPageCallback ?: return
        when (callback.pageIndex) {
            0 -> {
                // The office bar runs over 0..max as a fraction of the document; its pages count from 1.
                val activity = callback.viewer as OfficeViewerPageActivity
                val count = activity.officeApplication.pagesCount
                OfficePageSetter(activity).invoke(1 + progress * (count - 1) / maxOf(1, seekBar?.max ?: 1))
            }
            else -> PdfViewerPageActivity.getBinding(callback.viewer as PdfViewerPageActivity)
                .pdfViewer.pageView?.displayedViewIndex = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
