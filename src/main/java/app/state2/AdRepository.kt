/*
 * Caches one NativeAdLoader per placement name and serves ad requests from that cache. request
 * reports an already loaded cached loader to a new AdController at once. Otherwise it picks the
 * placement's ad units from PlacementConfig and hands them to JobManager to load. It reports
 * INVALID_PLACEMENT when the placement has no units.
 */
package app.state2

import androidx.fragment.app.FragmentActivity
import app.ads2.AdCallbackWrapper
import app.ads3.AdController
import app.nativead.NativeAdLoader
import app.status.NamedException
import errors.AdError2
import placement.PlacementConfig

// Loaded ads by placement, and the start of a placement's preload.
class AdRepository {
    /**
     * Every access goes through synchronized blocks on this map, so findLoader and register can
     * run on different threads.
     */
    private val loaders = HashMap<String, NativeAdLoader>()

    /**
     * With remove = true the loader is taken out of the cache, so only one caller gets it.
     */
    fun findLoader(placement: String, remove: Boolean): NativeAdLoader? = synchronized(loaders) {
        if (remove) loaders.remove(placement) else loaders[placement]
    }

    fun register(placement: String, loader: NativeAdLoader) {
        synchronized(loaders) { loaders[placement] = loader }
    }

    fun request(activity: FragmentActivity, placement: String, callback: AdCallbackWrapper) {
        val controller = AdController(callback)
        controller.placement = placement
        val ready = findLoader(placement, false)
        // A registered loader that has not finished loading falls through to a new start.
        // JobManager ignores that start while a load for the same key is still active, because
        // replace is false.
        if (ready != null && ready.loaded) {
            controller.setAdInfo(ready.config)
            controller.onLoaded(ready.config.name, ready.loaded, false)
            return
        }
        val items = PlacementConfig.pick(placement)
        if (items.isEmpty()) {
            controller.onError(NamedException(AdError2.INVALID_PLACEMENT))
            return
        }
        JobManager.instance.start(activity, placement, false, controller, items)
    }

    companion object {
        @JvmField
        val instance = AdRepository()
    }
}
