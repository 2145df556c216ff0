package settings

import prefs.Preference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// A value kept in the app's shared preferences, as a property delegate.
class PrefValue<T>(key: String, default: T) : ReadWriteProperty<Any?, T> {
    private val pref = Preference(key, default)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = pref.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = pref.set(value)
}
