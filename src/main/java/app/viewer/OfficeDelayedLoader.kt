/*
 * Waits 100 ms, then launches OpenAdCoroutine with the ready callback in the activity's lifecycle
 * scope. That coroutine runs only while the activity is resumed.
 */
package app.viewer

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import kotlinx.coroutines.delay

public suspend fun OfficeDelayedLoader(activity: OfficeViewerPageActivity, onReady: () -> Unit) {
    delay(100L)
    val adapter: () -> Unit = { onReady() }
    activity.lifecycleScope
        .launchWhenResumed(OpenAdCoroutine(activity, adapter, null) as suspend CoroutineScope.() -> Unit)
}
