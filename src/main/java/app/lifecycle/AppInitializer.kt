package app.lifecycle

import android.app.Application
import android.text.TextUtils

import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.internal.z_2

import analytics.sdk.AnalyticsHolder
import analytics.sdk.EventTracker

import app.enummap.AttributionManager
import strings.StringDecoder as StringCodec
import kotlinx.coroutines.launch
import prefs.Preference

object AppInitializer {

    @JvmStatic
    fun init(application: Application) {
        val analyticsHolder = AnalyticsHolder.instance
        val advertisingId = Preference(StringCodec.decode(""), "")
        if (!advertisingId.get().isBlank()) {
            AttributionManager.instance.initAction() } else {
            analyticsHolder.scope.launch { analyticsHolder.fetchAdvertisingId(application, advertisingId) }
        }
        val attributionManager = AttributionManager.instance
        val referrerFetched = Preference(
                String.format(
                    StringCodec.decode(""),
                    StringCodec.decode("")
                ), false)
        if (!referrerFetched.get()) {
            val client = InstallReferrerClient.newBuilder(application).build()
            client.startConnection(z_2(attributionManager, client))
        }
        val writer = Preference(
            String.format(StringCodec.decode(""), StringCodec.decode("")), false
        )
        if (!writer.get()) {
            val storedReferrer = Preference(StringCodec.decode(""), "")
            if (!storedReferrer.get().isBlank()) {
                attributionManager.referrer(StringCodec.decode(""), storedReferrer.get())
            }
        }
    }

    @JvmStatic
    fun isConfigSet(): Boolean {
        return !Preference(StringCodec.decode(""), "").get().isBlank()
    }

    @JvmStatic
    fun applyPendingConfig() {
        val eventTracker = EventTracker.instance
        val c = Preference(StringCodec.decode(""), "")
        val empty = TextUtils.isEmpty(c.get())
        StringCodec.decode("")
        if (empty) {
            StringCodec.decode("")
        } else {
            StringCodec.decode("")
            eventTracker.send(c.get(), false)
        }
    }

}
