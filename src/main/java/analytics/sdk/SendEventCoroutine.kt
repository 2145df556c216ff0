/*
 * Coroutine launched by EventTracker.send. It requests the generated endpoint through the default
 * UrlClient with the formatted event name, and on HTTP 200 sets a preference to an empty string.
 * It then clears the tracker's sent flag so the next send can launch.
 */
package analytics.sdk

import common.StringDecoder
import kotlinx.coroutines.CoroutineScope
import network.UrlClient
import prefs.Preference

class SendEventCoroutine(
    private val tracker: EventTracker,
    private val eventName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val eventTracker = tracker

        try {
            StringDecoder.decode("")
            StringDecoder.decode("")
            eventTracker.generateRequestId()
            StringDecoder.decode("")
            val requestId = eventTracker.generateRequestId()
            val apiResult = UrlClient.DEFAULT.request(
                requestId,
                "",
                UtilsKey.formatter.format(eventName)
            )
            // Only a 200 counts as success; any other code leaves that preference unchanged.
            if (apiResult.code == 200) {
                val eventPref = Preference(StringDecoder.decode(""), "")
                eventPref.set("")
            }
        } catch (e: Exception) {
            // Failures are ignored; the flag below is reset either way
        }

        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        eventTracker.sent.set(false)
    }
}
