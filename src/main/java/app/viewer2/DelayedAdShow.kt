/*
 * Waits for the viewer delay set in the app config, then shows the activity's panel controller, if
 * it has one.
 */
package app.viewer2

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import config.AppConfig
import kotlinx.coroutines.delay

class DelayedAdShow(private val activity: PdfViewerPageActivity) {

    suspend fun run() {
        val delayTime = AppConfig.instance.settings.viewer.delayMillis
        delay(delayTime)
        val controller = activity.panelController
        controller?.show()
    }
}
