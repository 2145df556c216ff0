/*
 * Builds a fresh notification, stores it on the shared ForegroundNotifier and posts it under the
 * notifier's id. Because the id is reused, the shown notification is replaced rather than a second
 * one added.
 */
package refresh

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.shared.ForegroundNotifier
import foreground.NotificationFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Builds the persistent notification again and posts it in place of the old one.
class RefreshTask(
    private val context: Context,
    @Suppress("unused") private val manager: RefreshManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val notifier = ForegroundNotifier.INSTANCE
        val notification = NotificationFactory().build(false)
        notifier.notification = notification
        // Posting can throw SecurityException when the app may not post notifications. The
        // exception is printed and the task ends, while the new notification stays stored on the
        // notifier.
        try {
            NotificationManagerCompat.from(context).notify(notifier.notificationId, notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
