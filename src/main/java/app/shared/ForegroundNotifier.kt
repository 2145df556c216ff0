/*
 * Holds the state for a persistent foreground notification: channel id, channel registry,
 * Notification and its id. startForegroundNotification, called from a running Service, creates the
 * channel on API 26+ if the registry lacks it, then promotes the service with startForeground.
 * show starts AliveService as a foreground service and records whether its notification can
 * actually appear. Both paths catch and print every Throwable, so callers never see an exception.
 */
package app.shared

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.base.NotificationChannelCompat
import app.base.NotificationChannelHelper
import app.base.NotificationChannelRegistry
import com.pelvivik.scanner.sdk.alive.AliveService
import compat.ServiceStarter
import runtime.AppHolder
import strings.StringDecoder

class ForegroundNotifier {

    companion object {

        @JvmField
        val INSTANCE: ForegroundNotifier = SharedInstances.store

    }

    var channelId: String? = null
    var channelRegistry: NotificationChannelRegistry? = null
    var priority = 0
    var notification: Notification? = null

    /**
     * This is the id passed to startForeground, which rejects 0.
     */
    var notificationId = 1

    var aliveStarted = false
    var notificationReady = false

    fun startForegroundNotification(service: Service) {
        try {
            // Create channel if it doesn't exist
            val channelId = this.channelId
            // A channel is created only when an id is set and the registry doesn't return that
            // channel. With a null registry the check passes, but the let block below does
            // nothing.
            if (channelId != null && channelRegistry?.getChannel(channelId) == null) {
                val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
                val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT

                channelRegistry?.let { registry ->
                    val ch: NotificationChannel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Creates a silent channel at default importance, with no lights or
                        // vibration and badges shown. The id also serves as the name the user
                        // sees.
                        NotificationChannelCompat.createChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT).apply {
                            NotificationChannelCompat.setDescription(this, null)
                            NotificationChannelCompat.setGroup(this, null)
                            NotificationChannelCompat.setShowBadge(this, true)
                            NotificationChannelCompat.setSound(this, null, null)
                            NotificationChannelCompat.enableLights(this, false)
                            NotificationChannelCompat.setLightColor(this, 0)
                            NotificationChannelCompat.setVibrationPattern(this, null)
                            NotificationChannelCompat.enableVibration(this, false)
                        }
                    } else null
                    // NotificationChannel exists only from API 26, which is why there are two
                    // version checks.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannelHelper.createNotificationChannel(registry.manager, ch)
                }
            }

            // Runs whether or not a channel was created in this call.
            service.startForeground(notificationId, notification)
        } catch (e: Throwable) {
            e.printStackTrace()
            StringDecoder.decode("")
            StringDecoder.decode("")
            e.message
        }
    }

    // Shows the persistent notification through the keep-alive foreground service.
    fun show() {
        startAliveService()
    }

    fun startAliveService() {
        try {
            val intent = Intent(AppHolder.application, AliveService::class.java)
            ServiceStarter.startForegroundService(AppHolder.application, intent)
            // Set only after the start call returns without throwing.
            aliveStarted = true
            // Ready when notifications are enabled and the channel (if any) is not blocked
            notificationReady = if (channelRegistry?.areNotificationsEnabled() == true) {
                val cid = channelId
                if (cid != null) {
                    // A channel that the registry doesn't return counts as ready, because a null
                    // importance differs from IMPORTANCE_NONE.
                    channelRegistry?.getChannel(cid)?.importance != NotificationManager.IMPORTANCE_NONE
                } else {
                    true
                }
            } else {
                false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            StringDecoder.decode("")
            StringDecoder.decode("")
            e.message
        }
    }
}
