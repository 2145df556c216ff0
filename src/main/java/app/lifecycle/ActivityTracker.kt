/*
 * Tracks activity lifecycle events to keep a stack of live activities, report each created screen
 * to AdRevenueTracker and pass pause and resume on to Adjust. A counter of started activities,
 * which skips classes annotated with ExternalScreen, drives foreground and background handling.
 * The first counted start calls AppInitializer.applyPendingConfig. A stop that leaves the counter
 * at zero queues a pending revenue event before calling it. The launch activity name is read once
 * at construction, so onActivityCreated can tell when the launcher screen is created again.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

import ads.AdType
import analytics.sdk.AdRevenueTracker
import annotations.ExternalScreen
import annotations.UntrackedScreen
import app.AppHolder
import codec.StringCodec
import prefs.Preference
import app.startup.AppStartupHelper
import app.pdf.files.ActivityStack

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Started but not yet stopped activities, not counting ExternalScreen classes; zero means none
     * of them is visible.
     */
    private var startedActivities: Int = 0

    private var launchActivityName: String

    // The app registers the tracker with a variant tag; the tag changes nothing.
    constructor()

    constructor(variant: Int) : this()

    init {
        // Set before the lookup so the field has a value even if the lookup throws or the package
        // has no launch intent.
        this.launchActivityName = ""
        try {
            val packageName = AppHolder.context.packageName
            this.launchActivityName = AppHolder.context.packageManager.getLaunchIntentForPackage(packageName)?.component?.className ?: ""
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // the open screens, bottom first, that finishAllExcept and containsHomePage look through
        ActivityStack.instance.stack.push(activity)
        val adRevenueTracker = AdRevenueTracker.instance
        // One-time flag, saved before the config event is sent, so only the first created activity
        // sends it.
        val firstLaunchTracked = Preference(StringCodec.decode(""), false)
        if (!firstLaunchTracked.get()) {
            firstLaunchTracked.set(true)
            val config = adRevenueTracker.configJson
            adRevenueTracker.sendEvent(config)
        }

        when {
            // Checked before UntrackedScreen, so a class carrying both annotations is reported
            // with AdType.EXTERNAL.
            activity::class.java.isAnnotationPresent(ExternalScreen::class.java) -> {
                adRevenueTracker.sendEvent(activity::class.java.name, AdType.EXTERNAL)
            }
            // Untracked screens send no screen event, but they still go on the stack.
            activity::class.java.isAnnotationPresent(UntrackedScreen::class.java) -> { }
            else -> {
                adRevenueTracker.sendEvent(activity::class.java.name)
            }
        }
        // The launcher activity marks the start of a new session
        if (launchActivityName == (activity::class.java.name)) {
            // A new session: refresh the remote config, at most every 15 minutes
            AppStartupHelper.instance.startInit(true)
            adRevenueTracker.addPendingEvent() }
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.instance.stack.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity.javaClass.isAnnotationPresent(ExternalScreen::class.java)) {
            return
        }
        this.startedActivities++
        if (this.startedActivities == 1) {
            AppInitializer.applyPendingConfig()
            return
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (!activity.javaClass.isAnnotationPresent(ExternalScreen::class.java)) {
            this.startedActivities--
        }
        // Runs on every stop, ExternalScreen ones included, so any stop while the counter is zero
        // repeats this work.
        if (this.startedActivities == 0) {
            AdRevenueTracker.instance.addPendingEvent()
            AppInitializer.applyPendingConfig()
        }
    }
}
