package helpers

import com.pelvivik.scanner.core.PDFApplication

/** The app-wide helper some screens reach through [getInstance]. */
class AppHelper private constructor() {

    /** Reads the documents' pages again into the shared documents model. */
    fun log_info_old() {
        PDFApplication.mainViewModel.loadPages()
    }

    companion object {
        private val instance = AppHelper()

        @JvmStatic
        fun getInstance(): AppHelper = instance
    }
}
