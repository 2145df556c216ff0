package core

import android.app.Application
import android.content.Context
import app.startup.AppStartupHelper

// Holds the running Application for code that has no Context of its own.
object AppHolder {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    val app: Application
        get() = application

    @JvmStatic
    val context: Context
        get() = application

    @JvmField
    var appKey: String? = null

    // A remote config value read as a number (0 when unset or not a number).
    @JvmStatic
    fun getLong(key: String): Long = AppStartupHelper.getConfigValue(key).toLongOrNull() ?: 0L

    @JvmField
    var appTag: String? = null

    // How the app was last reached from outside (e.g. a push message).
    @JvmStatic
    var lastSource: events.EventSource? = null

    // Records that the app was reached from outside, with the app's tag.
    class AppContextGuard(tag: String?, source: events.EventSource) {
        init {
            appTag = tag
            lastSource = source
        }
    }
}
