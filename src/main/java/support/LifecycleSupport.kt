package support

import android.app.Activity
import androidx.lifecycle.ReportFragment

// Lets a plain Activity that owns a LifecycleRegistry receive its lifecycle events.
object LifecycleSupport {
    @JvmStatic
    fun registerLifecycleDispatcher(activity: Activity) {
        ReportFragment.injectIfNeededIn(activity)
    }
}
