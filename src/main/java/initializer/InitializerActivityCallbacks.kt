package initializer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import hooks.LifecycleHooks

// Runs the lifecycle hooks as screens come and go: start with the first screen, ready when it shows, finish when the last one goes.
class InitializerActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private var created = 0
    private var started = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (created++ == 0) LifecycleHooks.onStart?.run()
    }

    override fun onActivityResumed(activity: Activity) {
        if (!started) {
            started = true
            LifecycleHooks.onReady?.run()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (--created == 0) {
            started = false
            LifecycleHooks.onFinish?.run()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
