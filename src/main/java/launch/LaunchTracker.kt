package launch

import android.os.SystemClock

// When the process came up, for start-up timing.
object LaunchTracker {
    @JvmStatic
    var appCreatedAt: Long = 0L

    @JvmStatic
    fun onAppCreated() {
        appCreatedAt = SystemClock.elapsedRealtime()
    }
}
