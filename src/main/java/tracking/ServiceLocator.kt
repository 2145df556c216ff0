package tracking

import events.AppEventListener
import main.AppEventHandler

// The app-wide file event listener and its handler, set in PDFApplication.onCreate.
object ServiceLocator {
    @JvmStatic
    var handler: AppEventHandler? = null

    @JvmStatic
    var listener: AppEventListener? = null
}
