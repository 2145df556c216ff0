/*
 * Tries the placement's ad units in list order until one loads. For each unit, the HandlerRegistry
 * dispatcher checks its limits and then loads a NativeAdLoader, which is tagged with the unit and
 * given to the controller. Any throw moves on to the next unit. If every unit fails, the
 * controller receives the last error.
 */
package app.state2

import androidx.fragment.app.FragmentActivity
import app.ads3.AdController
import app.dispatch2.HandlerRegistry
import app.nativead.NativeAdLoader
import app.status.NamedException
import errors.AdError2
import pdfviewer.model.PdfItemInfo

// Loads the placement's ad units in order until one loads; the loaded ad goes to the repository.
class StartLoadLambda(
    val manager: JobManager,
    val key: String,
    val replace: Boolean,
    val controller: AdController,
    val preconditions: List<PdfItemInfo>,
    val activity: FragmentActivity
) {
    suspend fun run(): Boolean {
        // This is the error reported when the list is empty, since no attempt replaces it.
        var lastError: Throwable = NamedException(AdError2.NOT_READY)
        for (info in preconditions) {
            try {
                val dispatcher = HandlerRegistry.DEFAULT.resolve(info)
                // A throw here skips the unit before the controller is told about it.
                dispatcher.checkLimits(info)
                controller.setAdInfo(info)
                // A loader of another type fails this cast, and the catch treats that like any
                // other load failure.
                val loader = dispatcher.load(activity, info, controller, AdRequestContext(info)) as NativeAdLoader
                loader.config = info
                controller.load(loader)
                return true
            } catch (e: Throwable) {
                lastError = e
            }
        }
        controller.onError(lastError)
        return false
    }
}
