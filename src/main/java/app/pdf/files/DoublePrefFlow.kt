/*
 * Adapts a Double collector to a preferences collector, forwarding each snapshot's value at the
 * key, or the default when the key is absent.
 */
package app.pdf.files

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePrefFlow(private val source:FlowCollector<Double>, private val key:String, private val defaultValue:Double):
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        source.emit(value[doublePreferencesKey(key)]?:defaultValue)
    }

}
