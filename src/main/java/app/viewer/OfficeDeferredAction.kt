/*
 * Runs one of three viewer actions, picked by the code it was built with, when posted as a
 * Runnable. Code 0 resets the fit size and then zooms to fit. Code 1 focuses the search input and
 * opens the soft keyboard. Any other code zooms to fit without touching the fit size.
 * OfficeToolbarClickListener posts code 1 after it reveals the search bar.
 */
package app.viewer

import android.view.inputmethod.InputMethodManager
import app.ui.binding.ToolbarScreenBinding
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import common.StringDecoder

class OfficeDeferredAction(
    val activity: OfficeViewerPageActivity,
    val action: Int
) : Runnable {

    override fun run() {
        var manager: InputMethodManager? = null
        when (action) {
            0 -> {
                val application = activity.officeApplication
                // The fit size is set before getFitZoom is read for the zoom call.
                application.setFitSize(0)
                val application1 = activity.officeApplication
                application1.setZoom(application1.getFitZoom(), 0, 0)
                return
            }

            1 -> {
                // Focus comes before the keyboard request. The keyboard is skipped when the system
                // service is not an InputMethodManager.
                activity.binding.searchBar.searchInput.requestFocus()
                val input = activity.binding.searchBar.searchInput
                val systemService = input.getContext().getSystemService(StringDecoder.decode(""))
                if (systemService is InputMethodManager) {
                    manager = systemService
                }
                if (manager != null) {
                    // The flag 2 is InputMethodManager.SHOW_FORCED.
                    manager.showSoftInput(input, 2)
                }
                return
            }

            else -> {
                val application = activity.officeApplication
                application.setZoom(application.getFitZoom(), 0, 0)
                return
            }
        }
    }
}
