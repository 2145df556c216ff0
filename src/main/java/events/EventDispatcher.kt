package events

import android.os.Handler
import android.os.Looper

// Hands app events (such as a reminder popup to show) to whoever shows them, on the main thread.
class EventDispatcher {
    @Volatile
    var handler: ((Any) -> Unit)? = null

    fun post(event: Any) {
        Handler(Looper.getMainLooper()).post {
            handler?.invoke(event)
        }
    }

    companion object {
        @JvmField
        val instance: EventDispatcher = EventDispatcher()

        @JvmStatic
        fun post(dispatcher: EventDispatcher, event: Any) = dispatcher.post(event)
    }
}
