package app.prefs

import android.content.Context
import android.content.SharedPreferences
import core.AppHolder
import strings.StringDecoder

// An ad counter kept in the ad counters' own preferences file, which is cleared once a day.
class StoredValue(val key: String, val default: Int) {
    fun read(): Any = prefs.getInt(key, default)

    fun write(value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    companion object {
        @JvmStatic
        val prefs: SharedPreferences
            get() = AppHolder.application.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
    }
}
