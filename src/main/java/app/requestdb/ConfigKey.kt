package app.requestdb

import prefs.Preference
import kotlin.reflect.KProperty

// A stored setting (server host, cooldowns, report keys) kept in the app's shared preferences,
// read as `default` while unset. Usable directly (read/write) or as a property delegate.
class ConfigKey(key: String, default: Any) {
    private val preference = Preference(key, default)

    fun read(): Any = preference.get()

    fun write(value: Any) = preference.set(value)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = read() as T

    operator fun <T> setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(value as Any)
}
