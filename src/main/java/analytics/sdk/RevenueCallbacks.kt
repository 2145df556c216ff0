package analytics.sdk

import app.config.EventCallbacks
import app.config.RemoteConfigCache
import app.format.AmountConverter
import app.format.RewardAccumulator
import app.layout2.Placement

// Ad-revenue milestone reporting for AdRevenueTracker: the tier table (RewardAccumulator over the
// rules' start position) and the cumulative thresholds (the rules' items), both from the revenue rules.
class RevenueCallbacks(val tracker: EventCallbacks, private val rules: () -> Placement) {
    val manager: RevenueCallbacks
        get() = this

    val callbacks: EventCallbacks
        get() = tracker

    val thresholdConfig: RevenueCallbacks
        get() = this

    fun tierTable(): AmountConverter = RewardAccumulator(rules().start, RemoteConfigCache)

    fun values(): List<Number>? = rules().items?.filterIsInstance<Number>()
}
