package app.common

import android.app.Application
import android.content.Context
import core.AppHolder

// The application Context for code that has none of its own; an instance serves as a lock object.
class AppContext {
    // Set just before the app opens one of its own or a system screen for a result, so coming back is not a return from outside.
    @JvmField
    var internalLaunch = false

    fun markInternalLaunch() {
        internalLaunch = true
    }

    companion object {
        private val shared = AppContext()

        @JvmStatic
        fun getInstance(): AppContext = shared

        // An editor of the app's shared preferences (the file prefs.Preference uses).
        @JvmStatic
        fun getPrefs(): android.content.SharedPreferences.Editor =
            AppHolder.context.getSharedPreferences(strings.StringDecoder.decode(""), Context.MODE_PRIVATE).edit()

        @JvmStatic
        fun get(): Context = AppHolder.context

        @JvmStatic
        val context: Context
            get() = AppHolder.context

        @JvmStatic
        val application: Application
            get() = AppHolder.application
    }
}
