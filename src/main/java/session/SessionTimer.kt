/*
 * Keeps a session clock next to the revenue and purchase trackers: the clock starts counting on
 * construction, and restart sets its zero point again.
 */
package session

import analytics.sdk.AdRevenueTracker
import analytics.sdk.FacebookPurchaseTracker
import android.os.SystemClock

// Measures the current session for the revenue tracker.
class SessionTimer(
    @JvmField val tracker: AdRevenueTracker,
    @JvmField val purchaseTracker: FacebookPurchaseTracker
) {
    @JvmField
    val clock = Clock()

    /**
     * elapsedRealtime ignores wall-clock changes, so if restart runs at 5000 ms and elapsedMillis
     * at 8000 ms, the result is 3000.
     */
    class Clock {
        private var startedAt = SystemClock.elapsedRealtime()

        fun restart() {
            startedAt = SystemClock.elapsedRealtime()
        }

        fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - startedAt
    }
}
