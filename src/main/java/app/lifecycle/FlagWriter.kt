/*
 * Function object that sends its string and Boolean to EventTracker, reversing the order of the
 * arguments.
 */
package app.lifecycle

import analytics.sdk.EventTracker

class FlagWriter(private val receiver: AppInitializer) : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) {
        EventTracker.instance.send(
            p2,
            p1
        )
    }
}
