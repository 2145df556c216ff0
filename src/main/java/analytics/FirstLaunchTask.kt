package analytics

import ads.AdType
import analytics.sdk.AdRevenueTracker
import kotlinx.coroutines.CoroutineScope
import strings.StringDecoder
import kotlin.coroutines.Continuation

// Runs once on the very first start: records the first-launch event and queues the upload.
class FirstLaunchTask(
    private val tracker: AdRevenueTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.handleAdRevenue(StringDecoder.decode(""), AdType.GENERAL)
        tracker.addPendingEvent()
    }
}
