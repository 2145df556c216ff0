/*
 * Thin wrappers over the platform NotificationChannel: one call creates a channel, and each other
 * call sets one property on a channel the caller already holds.
 */
package app.base

import android.app.NotificationChannel
import android.media.AudioAttributes
import android.net.Uri

/** Platform notification-channel calls, one per setting (the callers check for API 26+). */
object NotificationChannelCompat {
    /**
     * importance is one of the NotificationManager IMPORTANCE_ levels; the id is what later
     * lookups use to find the channel.
     */
    fun createChannel(id: String, name: CharSequence?, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    fun setDescription(channel: NotificationChannel, description: String?) {
        channel.description = description
    }

    fun setGroup(channel: NotificationChannel, groupId: String?) {
        channel.group = groupId
    }

    fun setShowBadge(channel: NotificationChannel, show: Boolean) {
        channel.setShowBadge(show)
    }

    /**
     * A null sound leaves the channel silent; like the other settings here, it has to be applied
     * before the channel is registered, since the platform keeps most registered values.
     */
    fun setSound(channel: NotificationChannel, sound: Uri?, attributes: AudioAttributes?) {
        channel.setSound(sound, attributes)
    }

    fun enableLights(channel: NotificationChannel, enabled: Boolean) {
        channel.enableLights(enabled)
    }

    fun setLightColor(channel: NotificationChannel, color: Int) {
        channel.lightColor = color
    }

    fun setVibrationPattern(channel: NotificationChannel, pattern: LongArray?) {
        channel.vibrationPattern = pattern
    }

    fun enableVibration(channel: NotificationChannel, enabled: Boolean) {
        channel.enableVibration(enabled)
    }
}
