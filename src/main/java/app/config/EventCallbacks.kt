package app.config

import ads.model.AdRevenueInfo
import java.util.LinkedHashMap

// The two analytics outlets an event or revenue milestone can be sent to.
interface EventCallbacks {
    fun logFacebookEvent(eventName: String, info: AdRevenueInfo?, trackPurchase: Boolean, trackEvent: Boolean)

    fun logFirebaseEvent(eventName: String, extra: LinkedHashMap<String, Any?>?, info: AdRevenueInfo?)
}
