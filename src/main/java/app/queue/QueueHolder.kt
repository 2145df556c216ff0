package app.queue

import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.z_2

class QueueHolder {
    val queue = LinkedBlockingQueue<Any?>()

    var callback = null as z_2?

    companion object {
        @get:JvmName("getInstance")
        val instance: QueueHolder = QueueHolderSingleton.instance
    }
}
