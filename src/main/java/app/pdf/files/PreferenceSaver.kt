/*
 * Reads a stored preference whose type is chosen by the runtime type of value, which also serves
 * as the default.
 */
package app.pdf.files

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PreferenceSaver(private val value: Any, private val store: KeyValueStore<*>, private val key: String) {
    /**
     * Int, Long, Double, Boolean and Float take the first snapshot of the shared dataStore and
     * fall back to value when the key is absent. Strings go through store.readString with value as
     * the default. Any other type reads a String with an empty default and ignores value. For
     * example, 3 with no stored int gives 3.
     */
    suspend operator fun invoke(): Any? =
        when (value) {
            is Int -> KeyValueStore.dataStore.data.map { it[intPreferencesKey(key)] ?: value }.first()
            is Long -> KeyValueStore.dataStore.data.map { it[longPreferencesKey(key)] ?: value }.first()
            is Double -> KeyValueStore.dataStore.data.map { it[doublePreferencesKey(key)] ?: value }.first()
            is Boolean -> KeyValueStore.dataStore.data.map { it[booleanPreferencesKey(key)] ?: value }.first()
            is Float -> KeyValueStore.dataStore.data.map { it[floatPreferencesKey(key)] ?: value }.first()
            is String -> store.readString(key, value.toString())
            else -> store.readString(key, "")
        }

}
