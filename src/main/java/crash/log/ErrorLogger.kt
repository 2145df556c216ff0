package crash.log

import android.util.Log

// Writes an error with its stack trace to the log.
object ErrorLogger {
    private val TAG = ErrorLogger::class.java.simpleName

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }
}
