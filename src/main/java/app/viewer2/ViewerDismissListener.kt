/*
 * Dialog listener for the viewer. When the dialog shows, it logs an event if showInter is set,
 * writes true to a stored flag, and marks the view model's dialog as showing. When the dialog is
 * dismissed, it clears that mark.
 */
package app.viewer2

import analytics.Analytics
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import dialog.DialogListener
import app.pdf.files.KeyValueStore
import util.StringDecoder

class ViewerDismissListener(val activity: PdfViewerPageActivity, val showInter: Boolean) : DialogListener {

    override fun onShow() {
        if (showInter) {
            Analytics.logEvent(StringDecoder.decode(""))
        }

        var shown by KeyValueStore(StringDecoder.decode(""), false)
        shown = true

        val viewModel = activity.viewModel

        viewModel.dialogShowing = true
    }

    override fun onDismiss() {
        val viewModel = activity.viewModel
        viewModel.dialogShowing = false
    }
}
