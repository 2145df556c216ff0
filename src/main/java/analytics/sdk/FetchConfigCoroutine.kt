/*
 * Coroutine body that has the owning AdRevenueTracker handle its revenue config key as a CONFIG
 * type, and then load its settings.
 */
package analytics.sdk

import kotlinx.coroutines.CoroutineScope
import model.AdType

class FetchConfigCoroutine(
    private val owner: AdRevenueTracker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tracker = owner
        val cacheKey = tracker.revenueConfigKey
        tracker.handleAdRevenue(cacheKey, AdType.CONFIG)
        tracker.loadSettings()
    }
}
