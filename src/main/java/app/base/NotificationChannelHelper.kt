package app.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/** Registers a channel with the platform manager (API 26+; nothing to do without a channel). */
object NotificationChannelHelper {
    fun createNotificationChannel(manager: NotificationManager, channel: NotificationChannel?) {
        if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channel)
        }
    }
}
