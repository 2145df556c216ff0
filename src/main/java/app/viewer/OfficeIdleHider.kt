/*
 * After the configured idle delay in milliseconds, hides the viewer's navigator. Nothing happens
 * if the activity has no navigator at that point.
 */
package app.viewer

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import config.AppConfig
import kotlinx.coroutines.delay

suspend fun OfficeIdleHider(activity: OfficeViewerPageActivity) {
    delay(AppConfig.instance.values.viewer.idleDelay)
    val navigator = activity.navigator
    if (navigator != null) {
        navigator.hide()
    }
}
