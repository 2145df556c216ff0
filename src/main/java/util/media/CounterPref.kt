package util.media

import prefs.Preference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// An ad counter kept in the app's preferences, used as a property delegate (`var count by CounterPref(key, defaultValue = 0)`).
class CounterPref(key: String, defaultValue: Int) : ReadWriteProperty<Any?, Int> {
    private val pref = Preference(key, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = pref.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = pref.set(value)
}
