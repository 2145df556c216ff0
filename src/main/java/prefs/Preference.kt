package prefs

import android.content.Context
import android.content.SharedPreferences
import core.AppHolder
import strings.StringDecoder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// A value kept in the app's shared preferences under `key`, read as `default` while unset.
// Usable as a property delegate (`by Preference(key, false)`) or directly through get()/set().
class Preference<T>(val key: String, val default: T) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences
        get() = AppHolder.application.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)

    // A value of another type under the same key was stored for another setting (hidden keys can
    // coincide): this setting then reads as unset.
    @Suppress("UNCHECKED_CAST")
    fun get(): T {
        val p = prefs
        return try {
            read(p)
        } catch (e: ClassCastException) {
            default
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(p: SharedPreferences): T {
        return when (default) {
            is Boolean -> p.getBoolean(key, default)
            is Int -> p.getInt(key, default)
            is Long -> p.getLong(key, default)
            is Float -> p.getFloat(key, default)
            is String -> p.getString(key, default)
            else -> throw IllegalArgumentException(key)
        } as T
    }

    fun set(value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException(key)
        }
        editor.apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
}
