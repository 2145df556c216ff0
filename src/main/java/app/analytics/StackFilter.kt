package app.analytics

import core.AppHolder

// Tells the app's own stack frames from those of the platform and the libraries.
object StackFilter {
    @JvmStatic
    fun isAppFrame(frame: StackTraceElement): Boolean {
        val packageName = try {
            AppHolder.application.packageName
        } catch (e: UninitializedPropertyAccessException) {
            return false
        }
        return frame.className.startsWith("$packageName.")
    }
}
