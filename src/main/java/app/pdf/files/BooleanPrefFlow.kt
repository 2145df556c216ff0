/*
 * Adapts a Boolean collector to a preferences collector, forwarding each snapshot's value at the
 * key, or the default when the key is absent.
 */
package app.pdf.files

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefFlow(private val source:FlowCollector<Boolean>, private val key:String, private val defaultValue:Boolean):FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        source.emit(value[booleanPreferencesKey(key)]?:defaultValue)
    }

}
