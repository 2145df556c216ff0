package app.prefs

import prefs.Preference

// A time (ms) kept in the app's preferences under `key`; the ad counters read and stamp it.
class TimeValue(key: String, default: Long) {
    private val pref = Preference(key, default)

    fun readPreference(): Any = pref.get()

    fun putPreference(value: Long?) {
        pref.set(value ?: 0L)
    }
}
