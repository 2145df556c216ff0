package analytics.sdk

import strings.StringDecoder
import config.PathDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.requestdb.ConfigKey
import app.settings.JsonSettings
import app.config3.FloatPreference
import text.StringUtil
import util.PathBuilder
import java.util.concurrent.atomic.AtomicBoolean

class EventTracker {
    val scope = com.bumptech.glide.c_2.a(Dispatchers.Default)
    val sent = AtomicBoolean(false)

    fun generateRequestId(): String {
        val bannerInterval = PathDefaults.bannerInterval
        val bannerEvent = PathDefaults.bannerEvent
        val cfg = JsonSettings.EMPTY
        val key = ConfigKey(bannerInterval, "")
        var result: String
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
        endpoint.append(PathDefaults.appPath)
        endpoint.append(StringDecoder.decode(""))
        val timestamp = System.currentTimeMillis()
        endpoint.append(timestamp)
        return endpoint.toString()
    }

    fun send(eventName: String, storeEvent: Boolean) {
        if (storeEvent) {
            val eventPref = FloatPreference(StringDecoder.decode(""), "")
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
