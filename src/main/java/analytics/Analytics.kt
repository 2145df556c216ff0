package analytics

import ads.AdType
import analytics.sdk.AdRevenueTracker
import android.text.TextUtils
import strings.StringDecoder

// The app's one analytics front: screens report their events here and AdRevenueTracker
// stores them in the local event queue and hands them to the analytics outlets.
object Analytics {

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, type: AdType? = null, params: Map<String, *>? = null, onlyOnce: Boolean = false) {
        AdRevenueTracker.instance.sendEvent(
            name,
            type ?: AdType.GENERAL,
            onlyOnce,
            params?.let { LinkedHashMap<String, Any?>(it) }
        )
    }

    // Decompiled callers hand over Kotlin's default-argument mask last: a set bit means "take the default".
    @JvmStatic
    fun logEvent(name: String, type: AdType?, params: Map<String, *>?, mask: Int) {
        logEvent(name, if (mask and 2 != 0) null else type, if (mask and 4 != 0) null else params, false)
    }

    // An event with one value: without a value it goes out bare.
    @JvmStatic
    fun logEvent(name: String, value: String?) {
        if (TextUtils.isEmpty(value)) {
            logEvent(name)
        } else {
            logEvent(name, AdType.PARAMETERIZED, linkedMapOf(StringDecoder.decode("") to value))
        }
    }
}
