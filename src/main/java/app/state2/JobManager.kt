/*
 * Tracks ad loads by placement key in jobs and starts them on a main-thread scope. start launches
 * StartLoadJob unless a load for the key is still active and replace is false. startAsync runs a
 * StartLoadLambda as a Deferred on the Main dispatcher.
 */
package app.state2

import androidx.fragment.app.FragmentActivity
import app.ads3.AdController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pdfviewer.model.PdfItemInfo

// Keeps one running ad load per placement key; CheckLoadedJob awaits its result.
class JobManager {
    @JvmField
    val jobs = HashMap<String, Deferred<Boolean>>()

    /**
     * MainScope uses a SupervisorJob on Dispatchers.Main, so one failed load does not cancel the
     * others.
     */
    val scope = MainScope()

    fun start(activity: FragmentActivity, key: String, replace: Boolean, controller: AdController, items: List<PdfItemInfo>) {
        val running = jobs[key]
        // A second request for the same key is dropped while the first Deferred is active. With
        // replace = true, or once that job has finished, a new load launches.
        if (!replace && running != null && running.isActive) return
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = StartLoadJob(this, key, replace, controller, items, activity, null) as suspend CoroutineScope.() -> Unit)
    }

    fun startAsync(scope: CoroutineScope, lambda: StartLoadLambda): Deferred<Boolean> =
        scope.async(Dispatchers.Main) { lambda.run() }

    companion object {
        @JvmField
        val instance: JobManager = ServiceHolder.instance
    }
}
