/*
 * Function object that passes its six arguments, unchanged and in the same order, to
 * AdRevenueTracker.sendEvent, so code that takes a function type can send ad revenue events.
 */
package app.lifecycle

import analytics.sdk.AdRevenueTracker

import java.util.LinkedHashMap

import ads.AdType
import ads.model.AdRevenueInfo

class ConfigUpdateRef(private val receiver: AppInitializer) : (String, AdType, Boolean, LinkedHashMap<String, Any?>?, LinkedHashMap<String, Any?>?, AdRevenueInfo?) -> Unit {
    override fun invoke(p1: String, p2: AdType, p3: Boolean, p4: LinkedHashMap<String, Any?>?, p5: LinkedHashMap<String, Any?>?, p6: AdRevenueInfo?) {
        AdRevenueTracker.instance.sendEvent(
            p1,
            p2,
            p3,
            p4,
            p5,
            p6
        )
    }
}
