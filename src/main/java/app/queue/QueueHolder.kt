/*
 * Holds a blocking queue of NativeAdViewBuilder items and an optional ShowAdCallback. The
 * companion exposes one instance taken from QueueHolderSingleton, so callers that use it share the
 * same queue.
 */
package app.queue

import java.util.concurrent.LinkedBlockingQueue
import ads.ShowAdCallback
import app.nativead.NativeAdViewBuilder

class QueueHolder {
    val queue = LinkedBlockingQueue<NativeAdViewBuilder>()

    var callback = null as ShowAdCallback?

    companion object {
        @get:JvmName("getInstance")
        val instance: QueueHolder = QueueHolderSingleton.instance
    }
}
