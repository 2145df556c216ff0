package analytics

import analytics.sdk.AdRevenueTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

// Runs for the life of the process: re-reads the tracker's settings, rules and blocked events
// from the config, sends the periodic report when it is due and uploads queued events.
class TrackerLoopTask(
    private val tracker: AdRevenueTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            tracker.loadSettings()
            tracker.loadRules()
            tracker.loadEvents()
            tracker.trackPeriodicEvent()
            while (true) {
                val uploader = tracker.eventQueue.poll() ?: break
                uploader.syncPendingEvents()
            }
            delay(TimeUnit.MINUTES.toMillis(1))
        }
    }
}
