/*
 * Holds process-wide app-events state in a companion object: the current session, a retry count,
 * two response-code sets and an event list. startSession replaces the session and empties the list
 * on each call.
 */
package app.events

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import java.util.ArrayList

abstract class AppEventsState {
    companion object {
        @JvmField
        var session: EventsSession? = null

        @JvmStatic
        lateinit var transformedEvents: List<Any?>

        @JvmField
        var retryCount = 0

        @JvmField
        val successCodes: HashSet<Int> = hashSetOf(200, 202)

        @JvmField
        val failCodes: HashSet<Int> = hashSetOf(503, 504, 429)

        @JvmStatic
        fun startSession(sessionId: String?, url: String, appVersion: String?) {
            FacebookSdk.i(LoggingBehavior.APP_EVENTS)
            session = EventsSession(sessionId, url, appVersion)
            transformedEvents = ArrayList()
        }
    }
}
