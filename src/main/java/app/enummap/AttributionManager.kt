package app.enummap

import ads.AdType
import analytics.sdk.AdRevenueTracker
import analytics.SdkInfo
import android.os.Build
import id.ApiClient
import id.DesEncryptor
import config.AppConstants
import hosts.HostResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.Preference
import settings.ConfigEntry
import strings.StringDecoder
import java.util.Locale

class AttributionManager {

    var referrer: String = ""
    val scope = CoroutineScope(Dispatchers.IO)

    fun reportOnce() {
        val reported by Preference(String.format(StringDecoder.decode(""), StringDecoder.decode("")), false)
        if (reported) return
        sendRequest(campaignId = StringDecoder.decode(""), installReferrer = null)
    }

    fun sendRequest(campaignId: String, installReferrer: String?) {
        val payload = JSONObject().apply {
            put(StringDecoder.decode(""), referrer)
        }.toString()
        val encryptedPayload = DesEncryptor.encrypt(payload, AppConstants.cipherKey)

        scope.launch {
            // Resolved host, falling back to the default when nothing is stored
            val hostResolver = HostResolver.instance
            val hostEntry = ConfigEntry(AppConstants.prefKey, "")
            val host = if (hostResolver.fallbackEnabled) {
                hostResolver.resolve(hostEntry).ifBlank { hostResolver.fallbackHost(AppConstants.defaultPref) }
            } else {
                hostResolver.resolve(hostEntry).ifBlank { AppConstants.defaultPref }
            }

            val suffixValue by Preference(StringDecoder.decode(""), -2)
            val apiUrl = buildString {
                append(host)
                append(StringDecoder.decode(""))
                append(AppConstants.separator)
                append(StringDecoder.decode(""))
                append(System.currentTimeMillis())
                append(StringDecoder.decode(""))
                append(suffixValue)
            }

            var finalApiUrl: String? = apiUrl
            if (campaignId == StringDecoder.decode("")) {
                val refValue = installReferrer?.takeUnless { it.isBlank() }
                if (refValue != null) {
                    finalApiUrl = apiUrl + StringDecoder.decode("") +
                        DesEncryptor.encrypt(refValue, AppConstants.cipherKey)
                } else {
                    finalApiUrl = null
                }
            }

            if (finalApiUrl == null) return@launch

            val channel by Preference(StringDecoder.decode(""), StringDecoder.decode(""))
            val response = ApiClient.DEFAULT.request(finalApiUrl, encryptedPayload, DesEncryptor.encrypt(
                mapOf(
                    StringDecoder.decode("") to SdkInfo.instance.appVersion(),
                    StringDecoder.decode("") to Build.VERSION.RELEASE,
                    StringDecoder.decode("") to Locale.getDefault().toString(),
                    StringDecoder.decode("") to StringDecoder.decode("") + Build.ID,
                    StringDecoder.decode("") to SdkInfo.instance.appKey,
                    StringDecoder.decode("") to SdkInfo.instance.deviceId(),
                    StringDecoder.decode("") to Build.MODEL,
                    StringDecoder.decode("") to SdkInfo.instance.deviceId(),
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to channel
                ).let { JSONObject(it).toString() },
                SdkInfo.instance.encryptKey
            ))

            val reportedResolver = HostResolver.instance
            val reportedEntry = ConfigEntry(AppConstants.prefKey, "")
            val reportedHost = if (reportedResolver.fallbackEnabled) {
                reportedResolver.resolve(reportedEntry).ifBlank { reportedResolver.fallbackHost(AppConstants.defaultPref) }
            } else {
                reportedResolver.resolve(reportedEntry).ifBlank { AppConstants.defaultPref }
            }
            val responseParams = linkedMapOf(
                StringDecoder.decode("") to response.code,
                StringDecoder.decode("") to response.flags,
                StringDecoder.decode("") to response.body,
                StringDecoder.decode("") to reportedHost
            )
            AdRevenueTracker.instance.trackEvent(
                StringDecoder.decode(if (response.code == 200) "" else ""), AdType.ATTRIBUTION,
                params = responseParams
            )

            if (response.code == 200) {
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
                        var reported by Preference(String.format(StringDecoder.decode(""), campaignId), false)
                        reported = true
                        AdRevenueTracker.instance.trackEvent(StringDecoder.decode(""), AdType.ATTRIBUTION)
                    }
                }
            } else {
                AdRevenueTracker.instance.trackEvent(StringDecoder.decode(""), AdType.ATTRIBUTION)
            }
            AdRevenueTracker.instance.addPendingEvent()
        }
    }

    companion object {
        val instance: AttributionManager = AttributionManagerHolder.instance
    }
}
