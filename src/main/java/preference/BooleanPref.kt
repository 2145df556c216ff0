package preference

import prefs.Preference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// A Boolean kept in the app's shared preferences, as a property delegate.
class BooleanPref(key: String, default: Boolean) : ReadWriteProperty<Any?, Boolean> {
    private val pref = Preference(key, default)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = pref.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = pref.set(value)
}
