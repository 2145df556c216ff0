/*
 * Sends one attribution request per sendRequest call on a background IO scope and stores part of
 * the server's answer. The caller's thread encrypts a JSON body holding referrer. The coroutine
 * builds the URL from a stored or default host, a timestamp and a stored suffix, then posts with
 * encrypted device data through ApiClient. Each completed response is reported to AdRevenueTracker
 * and parsed into AttributionResponse. Network and campaign id are saved only while their
 * preferences are blank. reportOnce skips work when its preference flag is set, and sendRequest
 * may set a flag keyed by campaign id.
 */
package app.enummap

import ads.AdType
import analytics.sdk.AdRevenueTracker
import analytics.DeviceInfo
import android.os.Build
import id.ApiClient
import id.DesEncryptor
import config.AppConstants
import app.settings.JsonSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.Preference
import settings.ConfigEntry
import strings.StringDecoder
import java.util.Locale

class AttributionManager {

    /**
     * Read when sendRequest builds its payload, so assign it before calling. The empty default
     * sends an empty value.
     */
    var referrer: String = ""
    /**
     * This class never cancels the scope, so each launch runs independently and several requests
     * can overlap.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns early once the flag preference is true. Otherwise it delegates with no install
     * referrer, so the campaign-id check in sendRequest decides whether anything is sent.
     */
    fun reportOnce() {
        val reported by Preference(String.format(StringDecoder.decode(""), StringDecoder.decode("")), false)
        if (reported) return
        sendRequest(campaignId = StringDecoder.decode(""), installReferrer = null)
    }

    fun sendRequest(campaignId: String, installReferrer: String?) {
        val payload = JSONObject().apply {
            put(StringDecoder.decode(""), referrer)
        }.toString()
        // Encrypted before the coroutine starts, so the payload holds referrer as it was at call
        // time.
        val encryptedPayload = DesEncryptor.encrypt(payload, AppConstants.encryptionKey)

        scope.launch {
            // Resolved host, falling back to the default when nothing is stored
            val hostResolver = JsonSettings.INSTANCE
            val hostEntry = ConfigEntry(AppConstants.hostConfigKey, "")
            // With encrypted settings, the default host goes through transform so it takes the
            // same form as a stored value. A blank stored value falls back to the default in both
            // branches.
            val host = if (hostResolver.encrypted) {
                JsonSettings.readValue(hostEntry).ifBlank { JsonSettings.transform(AppConstants.defaultHost) }
            } else {
                JsonSettings.readValue(hostEntry).ifBlank { AppConstants.defaultHost }
            }

            // Falls back to -2 when never written and is appended last to the URL.
            val suffixValue by Preference(StringDecoder.decode(""), -2)
            val apiUrl = buildString {
                append(host)
                append(StringDecoder.decode(""))
                append(AppConstants.separator)
                append(StringDecoder.decode(""))
                // The current time in milliseconds makes each URL differ between calls.
                append(System.currentTimeMillis())
                append(StringDecoder.decode(""))
                append(suffixValue)
            }

            var finalApiUrl: String? = apiUrl
            // For this campaign id an install referrer is required. A non-blank referrer is
            // encrypted and appended to the URL. A null or blank one sets the URL to null, so the
            // coroutine returns below without a request, tracker event or pending event.
            if (campaignId == StringDecoder.decode("")) {
                val refValue = installReferrer?.takeUnless { it.isBlank() }
                if (refValue != null) {
                    finalApiUrl = apiUrl + StringDecoder.decode("") +
                        DesEncryptor.encrypt(refValue, AppConstants.encryptionKey)
                } else {
                    finalApiUrl = null
                }
            }

            if (finalApiUrl == null) return@launch

            val channel by Preference(StringDecoder.decode(""), StringDecoder.decode(""))
            // Device fields go into a map, which is serialized to JSON and encrypted with the same
            // key as the body before being passed as the third argument. deviceId appears under
            // two keys.
            val response = ApiClient.DEFAULT.request(finalApiUrl, encryptedPayload, DesEncryptor.encrypt(
                mapOf(
                    StringDecoder.decode("") to DeviceInfo.instance.versionName,
                    StringDecoder.decode("") to Build.VERSION.RELEASE,
                    StringDecoder.decode("") to Locale.getDefault().toString(),
                    StringDecoder.decode("") to StringDecoder.decode("") + Build.ID,
                    StringDecoder.decode("") to DeviceInfo.instance.appId,
                    StringDecoder.decode("") to DeviceInfo.instance.deviceId,
                    StringDecoder.decode("") to Build.MODEL,
                    StringDecoder.decode("") to DeviceInfo.instance.deviceId,
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to channel
                ).let { JSONObject(it).toString() },
                AppConstants.encryptionKey
            ))

            // The host is read again after the request, so the event carries whatever value is
            // stored at that point.
            val reportedResolver = JsonSettings.INSTANCE
            val reportedEntry = ConfigEntry(AppConstants.hostConfigKey, "")
            val reportedHost = if (reportedResolver.encrypted) {
                JsonSettings.readValue(reportedEntry).ifBlank { JsonSettings.transform(AppConstants.defaultHost) }
            } else {
                JsonSettings.readValue(reportedEntry).ifBlank { AppConstants.defaultHost }
            }
            val responseParams = linkedMapOf<String, Any?>(
                StringDecoder.decode("") to response.code,
                StringDecoder.decode("") to response.flags,
                StringDecoder.decode("") to response.body,
                StringDecoder.decode("") to reportedHost
            )
            // The event name depends on whether the code is 200. The linked map keeps the params
            // in insertion order.
            AdRevenueTracker.instance.sendEvent(
                StringDecoder.decode(if (response.code == 200) "" else ""), AdType.ATTRIBUTION,
                params = responseParams
            )

            if (response.code == 200) {
                // Any parse failure, such as invalid JSON, a missing key or a wrong type, yields
                // null. That skips storing and the flag, but addPendingEvent still runs.
                val attr = try {
                    val body = JSONObject(response.message)
                    AttributionResponse(
                        network = body.getString(StringDecoder.decode("")),
                        campaignId = body.getString(StringDecoder.decode("")),
                        statusCode = body.getInt(StringDecoder.decode(""))
                    )
                } catch (e: Throwable) {
                    null
                }
                if (attr != null) {
                    var networkPref by Preference(StringDecoder.decode(""), "")
                    var campaignPref by Preference(StringDecoder.decode(""), "")
                    // Stored values are only written once
                    attr.network.takeIf { !it.isBlank() }?.let {
                        if (networkPref.isBlank()) {
                            networkPref = it
                        }
                    }
                    attr.campaignId.takeIf { !it.isBlank() }?.let {
                        if (campaignPref.isBlank()) {
                            campaignPref = it
                        }
                    }
                    if ((campaignId == StringDecoder.decode("") && attr.statusCode == 200) ||
                        campaignId == StringDecoder.decode("") ||
                        campaignId == StringDecoder.decode("")
                    ) {
                        // The key comes from the same String.format pattern that reportOnce uses,
                        // with campaignId as the argument. Setting it to true makes later checks
                        // of that key return early.
                        var reported by Preference(String.format(StringDecoder.decode(""), campaignId), false)
                        reported = true
                        AdRevenueTracker.instance.sendEvent(StringDecoder.decode(""), AdType.ATTRIBUTION)
                    }
                }
            } else {
                // A non-200 response sends its own event and stores nothing.
                AdRevenueTracker.instance.sendEvent(StringDecoder.decode(""), AdType.ATTRIBUTION)
            }
            // Runs after every completed request, whether it succeeded or failed.
            AdRevenueTracker.instance.addPendingEvent()
        }
    }

    companion object {
        /**
         * One shared instance, taken from DefaultHolder.
         */
        val instance: AttributionManager = DefaultHolder.defaultInstance
    }
}
