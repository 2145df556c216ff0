/*
 * Builds an ongoing notification titled with the app's label and using its icon, whose tap sends a
 * pending intent from WelcomePage.
 */
package foreground

import android.app.Notification
import androidx.core.app.NotificationCompat
import app.welcome.WelcomePage
import core.AppHolder
import strings.StringDecoder

// Builds the app's persistent notification; a tap opens the welcome screen.
class NotificationFactory {
    fun build(alert: Boolean): Notification {
        val context = AppHolder.application
        // With alert false the notification is posted silent, so it makes no sound or vibration.
        return NotificationCompat.Builder(context, StringDecoder.decode(""))
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentIntent(WelcomePage.buildPendingIntent(0, StringDecoder.decode("")))
            .setOngoing(true)
            .setSilent(!alert)
            .build()
    }
}
