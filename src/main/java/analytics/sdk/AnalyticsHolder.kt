/*
 * Holds a coroutine scope on the Default dispatcher, with a shared instance taken from
 * AnalyticsHolderProvider.
 */
package analytics.sdk

import kotlinx.coroutines.Dispatchers

class AnalyticsHolder {
    val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.Default)

    companion object {
        val instance: AnalyticsHolder = AnalyticsHolderProvider.instance
    }
}
