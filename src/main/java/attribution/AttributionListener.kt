package attribution

import app.enummap.AttributionManager
import app.enummap.EventPayload
import app.enummap.EventReporter
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener

// Takes the attribution the attribution SDK reports (network, campaign) and hands it to the app's
// own attribution reporting, which keeps the first values and sends them to the app's server.
class AttributionListener(private val manager: AttributionManager) : OnAttributionChangedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution) {
        val reporter = EventReporter(manager)
        if (reporter.storedNetwork.isBlank() && !attribution.network.isNullOrBlank()) {
            reporter.storedNetwork = attribution.network
        }
        reporter.report(EventPayload(attribution.network, attribution.campaign))
    }
}
