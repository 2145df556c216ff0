/*
 * Implements ReportTarget: a payload's JSON is forwarded to AttributionManager.sendRequest, while
 * a null payload only records tracker events.
 */
package app.enummap

import ads.AdType
import analytics.sdk.AdRevenueTracker
import prefs.Preference
import strings.StringDecoder

class EventReporter(val gateway: AttributionManager) : ReportTarget {

    var reported by Preference(String.format(StringDecoder.decode(""), StringDecoder.decode("")), false)
    var storedNetwork by Preference(StringDecoder.decode(""), "")
    val storedCampaignId by Preference(StringDecoder.decode(""), "")

    /**
     * A null payload sends no request; the event plus addPendingEvent mirror how the sendRequest
     * coroutine ends.
     */
    override fun report(payload: EventPayload?) {
        if (payload != null) {
            gateway.sendRequest(StringDecoder.decode(""), payload.toJson())
        } else {
            val tracker = AdRevenueTracker.instance
            tracker.sendEvent(StringDecoder.decode(""), AdType.ATTRIBUTION)
            tracker.addPendingEvent()
        }
    }
}
