/*
 * Persists one named value in a shared Preferences DataStore and exposes it as a typed getter, a
 * setter or a property delegate. The runtime type of owner picks the key type for reads and is
 * also the default when nothing is stored, while writes pick the key type from the value being
 * written. Every access blocks the calling thread under runBlocking.
 */
package app.pdf.files

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class KeyValueStore<T>(
    val name: String,
    val owner: T
) {
    // Reads and writes the stored value, falling back to [owner] as the default.
    @Suppress("UNCHECKED_CAST")
    fun get(): T = readAll() as T

    fun set(value: T) = putAny(value)

    fun read(): Any? = readAll()

    val isEnabled: Any?
        get() = readAll()

    /**
     * Lets a property delegate to this store, so each read or write of that property goes straight
     * to DataStore.
     */
    operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): T = get()

    operator fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: T) {
        set(value)
    }

    /**
     * Example: with owner 5 and nothing stored, the Int branch returns 5. An owner of any unlisted
     * type reads a string whose default is empty.
     */
    fun readAll() = try { // hidden text, empty here: values of other types are stored under the same key
        runBlocking {
            when (owner) {
                is Int -> dataStore.data.map { it[intPreferencesKey(name)] ?: owner }.first()
                is Long -> dataStore.data.map { it[longPreferencesKey(name)] ?: owner }.first()
                is Boolean -> dataStore.data.map { it[booleanPreferencesKey(name)] ?: owner }.first()
                is Float -> dataStore.data.map { it[floatPreferencesKey(name)] ?: owner }.first()
                is String -> readString(name, owner)
                is Double -> dataStore.data.map { it[doublePreferencesKey(name)] ?: owner }.first()
                else -> readString(name, "")
            }
        }
    } catch (e: ClassCastException) {
        owner
    }

    /**
     * A null value or any unlisted type stores an empty string under name.
     */
    fun putAny(value: Any?) = runBlocking<Unit> {
        when (value) {
            is Int -> dataStore.edit { it[intPreferencesKey(name)] = value }
            is Long -> dataStore.edit { it[longPreferencesKey(name)] = value }
            is Boolean -> dataStore.edit { it[booleanPreferencesKey(name)] = value }
            is Float -> dataStore.edit { it[floatPreferencesKey(name)] = value }
            is String -> writeString(name,value)
            is Double -> dataStore.edit { it[doublePreferencesKey(name)] = value }
            else -> writeString(name,"")
        }
    }

    companion object {
        /**
         * Must be assigned before any read or write, or the first access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dataStore: DataStore<Preferences>
    }

    suspend fun writeString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    /**
     * Takes only the first emission of the data flow, the current snapshot, and then stops
     * collecting.
     */
    suspend fun readString(key: String,default: String) = dataStore
        .data.map { it[stringPreferencesKey(key)] ?: default }.first()
}
