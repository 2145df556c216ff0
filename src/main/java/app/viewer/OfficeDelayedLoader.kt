package app.viewer

import callback.CallbackAdapter
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity
import kotlinx.coroutines.delay

public suspend fun OfficeDelayedLoader(activity: OfficeViewerPageActivity, onReady: () -> Unit) {
    delay(100L)
    val adapter = CallbackAdapter(onReady, 7)
    com.bumptech.glide.c_2.G(activity)
        .b(OpenAdCoroutine(activity, adapter, null))
}
