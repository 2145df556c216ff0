package app.shared

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.pelvivik.scanner.sdk.alive.AliveService
import runtime.AppHolder
import strings.StringDecoder

class ForegroundNotifier {

    companion object {

        @JvmField
        val INSTANCE: ForegroundNotifier = SharedInstances.store

    }

    var channelId: String? = null
    var channelRegistry: NotificationManagerCompat? = null
    var priority = 0
    var notification: Notification? = null

    var notificationId = 1

    var aliveStarted = false
    var notificationReady = false

    fun startForegroundNotification(service: Service) {
        try {
            // Create channel if it doesn't exist
            val channelId = this.channelId
            if (channelId != null && channelRegistry?.getNotificationChannelCompat(channelId) == null) {
                val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
                val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT

                channelRegistry?.let { registry ->
                    val ch: NotificationChannelCompat? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannelCompat.Builder(channelId, NotificationManager.IMPORTANCE_DEFAULT).apply {
                            setName(channelId)
                            setDescription(null)
                            setGroup(null)
                            setShowBadge(true)
                            setSound(null, null)
                            setLightsEnabled(false)
                            setLightColor(0)
                            setVibrationPattern(null)
                            setVibrationEnabled(false)
                        }.build()
                    } else null
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ch != null) registry.createNotificationChannel(ch)
                }
            }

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
            ContextCompat.startForegroundService(AppHolder.application, intent)
            aliveStarted = true
            // Ready when notifications are enabled and the channel (if any) is not blocked
            notificationReady = if (channelRegistry?.areNotificationsEnabled() == true) {
                val cid = channelId
                if (cid != null) {
                    channelRegistry?.getNotificationChannelCompat(cid)?.importance != NotificationManager.IMPORTANCE_NONE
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
