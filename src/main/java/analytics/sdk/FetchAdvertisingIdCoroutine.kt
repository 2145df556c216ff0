/*
 * Coroutine body that reads the Google advertising ID and caches it in the given preference. It
 * also stores the limit-ad-tracking choice in a second preference. If a non-blank ID is cached
 * afterwards, it switches to the main dispatcher and runs AdvertisingIdCallback.
 */
package analytics.sdk

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import common.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.Preference
import text.StringUtil

class FetchAdvertisingIdCoroutine(
    private val app: Application,
    private val cache: Preference<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val advIdKey = ""
        val advPref = cache

        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(app)
            advPref.set(adInfo.id ?: "")
            val limitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled
            val lat = Preference(StringDecoder.decode(""), StringDecoder.decode(""))
            lat.set(StringDecoder.decode(if (limitAdTrackingEnabled) "" else advIdKey))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (StringUtil.isBlank(advPref.get())) {
            return
        }
        withContext(Dispatchers.Main, AdvertisingIdCallback())
    }
}
