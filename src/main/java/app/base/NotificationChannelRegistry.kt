/*
 * Holds two views of the notification system for one context: the platform NotificationManager
 * itself, and a NotificationManagerCompat for queries that work on every version.
 */
package app.base

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/** The app's notification channels: the platform manager, and lookups through NotificationManagerCompat. */
class NotificationChannelRegistry(context: Context) {
    private val compat: NotificationManagerCompat = NotificationManagerCompat.from(context)

    val manager: NotificationManager = context.getSystemService(NotificationManager::class.java)

    fun areNotificationsEnabled(): Boolean = compat.areNotificationsEnabled()

    /**
     * Returns null when no channel has that id, and also on versions before API 26.
     */
    fun getChannel(channelId: String): NotificationChannelCompat? = compat.getNotificationChannelCompat(channelId)
}
