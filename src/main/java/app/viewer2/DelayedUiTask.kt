/*
 * Waits 100 milliseconds, then hands the given action to the activity's runAction.
 */
package app.viewer2

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import kotlinx.coroutines.delay

class DelayedUiTask(private val activity: PdfViewerPageActivity, private val action: () -> Unit) {
    suspend fun run() {
        delay(100)
        activity.runAction(action)
    }
}
