package core

import android.app.Application
import android.content.Context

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
}
