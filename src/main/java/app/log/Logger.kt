package app.log

import android.util.Log

// A tagged debug log.
class Logger(private val tag: String = "Logger") {
    fun d(message: String) {
        Log.d(tag, message)
    }
}
