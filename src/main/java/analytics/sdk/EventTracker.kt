/*
 * Sends a named event with only one send in flight at a time. send can first save the name to a
 * preference. It then launches SendEventCoroutine on a Default-dispatcher scope, unless a send is
 * already running. The sent flag is set here and cleared by that coroutine when it finishes, so
 * calls made in the meantime are dropped. generateRequestId builds the request string from a
 * stored host or a default one, then adds the app path and the current time.
 */
package analytics.sdk

import common.StringDecoder
import config.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.requestdb.ConfigKey
import app.settings.JsonSettings
import prefs.Preference
import text.StringUtil
import util.PathBuilder
import java.util.concurrent.atomic.AtomicBoolean

class EventTracker {
    val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.Default)
    val sent = AtomicBoolean(false)

    fun generateRequestId(): String {
        val bannerInterval = AppConstants.hostConfigKey
        val bannerEvent = AppConstants.defaultHost
        val cfg = JsonSettings.INSTANCE
        val key = ConfigKey(bannerInterval, "")
        var result: String
        // In encrypted mode the default host goes through JsonSettings.transform before use.
        // Otherwise it is used as is.
        if (cfg.encrypted) {
            result = JsonSettings.readValue(key)
            if (StringUtil.isBlank(result)) {
                result = JsonSettings.transform(bannerEvent)
            }
        } else {
            result = JsonSettings.readValue(key)
            if (StringUtil.isBlank(result)) {
                result = bannerEvent
            }
        }

        val endpoint = PathBuilder.build(result)
        endpoint.append(StringDecoder.decode(""))
        endpoint.append(AppConstants.appPath)
        endpoint.append(StringDecoder.decode(""))
        val timestamp = System.currentTimeMillis()
        // The millisecond timestamp makes each generated string differ from call to call.
        endpoint.append(timestamp)
        return endpoint.toString()
    }

    fun send(eventName: String, storeEvent: Boolean) {
        if (storeEvent) {
            val eventPref = Preference(StringDecoder.decode(""), "")
            eventPref.set(eventName)
        }
        if (sent.get()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        sent.set(true)
        val task = SendEventCoroutine(this, eventName)
        scope.launch(block = task)
    }

    companion object {
        val instance: EventTracker = EventTrackerHolder.instance
    }
}
