/*
 * Runs attribution work at startup and holds the stored-config check and flush that the lifecycle
 * tracker uses. init reads preferences to decide three things: whether to report attribution now
 * or first fetch an advertising ID, whether to connect to the install referrer service, and
 * whether to resend a stored referrer. applyPendingConfig sends the stored config string to
 * EventTracker only when it is non-empty. ActivityTracker calls it when its started-activity
 * counter moves to one or reaches zero.
 */
package app.lifecycle

import android.app.Application
import android.text.TextUtils

import com.android.installreferrer.api.InstallReferrerClient

import analytics.sdk.AnalyticsHolder
import analytics.sdk.EventTracker

import app.enummap.AttributionManager
import codec.StringCodec
import kotlinx.coroutines.launch
import prefs.Preference

object AppInitializer {

    // True once the user has unlocked the device since the app started.
    @JvmField
    val unlockState = kotlinx.coroutines.flow.MutableStateFlow(false)

    @JvmStatic
    fun init(application: Application) {
        val analyticsHolder = AnalyticsHolder.instance
        val advertisingId = Preference(StringCodec.decode(""), "")
        // With an advertising ID already stored, attribution is reported at once; otherwise the
        // fetch coroutine runs in the analytics scope and is given the preference to fill.
        if (!advertisingId.get().isBlank()) {
            AttributionManager.instance.reportOnce() } else {
            analyticsHolder.scope.launch(block = analytics.sdk.FetchAdvertisingIdCoroutine(application, advertisingId))
        }
        val attributionManager = AttributionManager.instance
        val referrerFetched = Preference(
                String.format(
                    StringCodec.decode(""),
                    StringCodec.decode("")
                ), false)
        // Connects until the flag is set; the listener gets the client as well, so it can work
        // with the connection once it is ready.
        if (!referrerFetched.get()) {
            val client = InstallReferrerClient.newBuilder(application).build()
            client.startConnection(app.enummap.InstallReferrerListener(attributionManager, client))
        }
        val writer = Preference(
            String.format(StringCodec.decode(""), StringCodec.decode("")), false
        )
        if (!writer.get()) {
            val storedReferrer = Preference(StringCodec.decode(""), "")
            // A blank stored referrer sends nothing.
            if (!storedReferrer.get().isBlank()) {
                attributionManager.sendRequest(StringCodec.decode(""), storedReferrer.get())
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
