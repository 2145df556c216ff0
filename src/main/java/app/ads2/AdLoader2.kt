/*
 * Sends ad requests for named placements to AdRepository and logs analytics events for each
 * placement. requestContent copies the metadata and logs event 0. It then wraps the caller's
 * callback in AdCallbackWrapper and either fails an invalid name at once or registers an attempt
 * with RateLimiter before asking the repository. Any throwable from either call goes to the
 * wrapper as onError and then onFinished. loadAdView looks up a ready NativeAdLoader, copies its
 * config and times into an AdController and hands that controller to the loader. The entries table
 * filled in init is the only source of event names that reportEvent reads.
 */
package app.ads2

import adtypes.AdType
import analytics.Analytics
import android.content.Context
import android.view.KeyEvent
import app.ads3.AdController
import app.nativead.NativeAdLoader
import app.state2.AdRepository
import app.state2.TextHolder
import appstate.AppHolder
import common.AppContext
import adshow.AdShowListener
import com.pelvivik.scanner.R
import common.StringDecoder
import errors.AdError2
import app.status.NamedException
import androidx.fragment.app.FragmentActivity
import ratelimit.RateLimiter
import support.GeneralUtils

class AdLoader2 {

    /**
     * Maps a placement name to its event names, keyed by index 0 to 2. A second addEntry for the
     * same placement replaces the first, so only the last three names for a key remain.
     */
    val entries = hashMapOf<String,HashMap<Int,String>>()

    /**
     * Filled at construction, so reportEvent can log names from the very first request.
     */
    init {
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        addEntry(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
    }

    companion object {
        /**
         * Both fields read AdsHolder.shared when the companion is initialized, so show and callers
         * of either name reach that one object.
         */
        @JvmField
        val defaultInstance = AdsHolder.shared

        // The same shared loader, under the name some callers use.
        @JvmField
        val instance = AdsHolder.shared

        // Requests the placement's content through the shared loader.
        @JvmStatic
        fun show(activity: FragmentActivity, placement: String?, callback: GeneralUtils, params: Map<String, String>?) {
            defaultInstance.requestContent(activity, placement, callback, params)
        }

        // Decompiled callers pass Kotlin's default-argument mask last: bit 3 = layout, 4 = context, 5 = params.
        @JvmStatic
        fun loadAdView(loader: AdLoader2, callback: KeyEvent.Callback, placement: String, listener: AdShowListener,
                       layoutResId: Int, context: Context?, params: Map<String, String>?, mask: Int) {
            // Each set mask bit replaces its argument with the member's default. For example, mask
            // 24 (8 + 16) gives R.layout.a6 and AppContext.get() but keeps params. A null context
            // also falls back to AppContext.get(). params is copied into a LinkedHashMap because
            // the member takes that type.
            loader.loadAdView(
                callback, placement, listener,
                if (mask and 8 != 0) R.layout.a6 else layoutResId,
                if (mask and 16 != 0 || context == null) AppContext.get() else context,
                if (mask and 32 != 0) null else params?.let { LinkedHashMap(it) }
            )
        }
    }

    fun loadAdView(
        callback: KeyEvent.Callback,
        placement: String,
        listener: AdShowListener,
        layoutResId: Int = R.layout.a6,
        context: Context = AppContext.get(),
        params: LinkedHashMap<String, String>? = null
    ) {
        val adListener = BannerAdListener(context, layoutResId, this, placement, params, listener)
        val store = AdRepository.instance
        // The controller is built before the lookup, so the not-ready failure below is also
        // reported through it.
        val controller = AdController(adListener)

        val nativeAdListener: NativeAdLoader? = store.findLoader(placement, true)

        // A null loader means nothing is ready for this placement. The failure goes through the
        // controller with AdError2.NOT_READY's code, and no exception is thrown.
        if (nativeAdListener == null) {
            controller.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
        } else {
            // The loader's config is applied first. If it leaves adKey blank, the placement name
            // becomes the key, so an adKey of only spaces is replaced.
            controller.setAdInfo(nativeAdListener.config)
            controller.placement = placement
            if (controller.adKey.isBlank()) {
                controller.adKey = placement
            }
            // The load and show times are set on the controller before handleKeyEvent, so they are
            // in place when the loader receives it.
            val timestamp = nativeAdListener.timestamp
            val showTime = nativeAdListener.showTime
            controller.loadTime = timestamp
            controller.showTime = showTime
            nativeAdListener.handleKeyEvent(callback, controller)
        }
    }

    // Maps a placement to its event names for the indexes 0 to 2
    fun addEntry(placement: String, firstEvent: String, secondEvent: String, thirdEvent: String) {
        val entry = hashMapOf<Int,String>()
        entry[0] = firstEvent
        entry[1] = secondEvent
        entry[2] = thirdEvent
        entries[placement] = entry
    }

    fun requestContent(
        activity: FragmentActivity,
        adName: String?,
        callback: GeneralUtils,
        metaData: Map<String, String>?
    ) {
        val parentContext = activity
        val placement = adName
        // LinkedHashMap(it) copies the caller's map, so the event and the wrapper share this copy,
        // not the caller's map.
        val params = metaData?.let { LinkedHashMap(it) }
        // Event 0 is logged before the name is validated. A null name never matches, because
        // entries holds only non-null keys.
        this.reportEvent(placement, 0, params)
        val wrapper = AdCallbackWrapper(callback, this, placement, params)
        val holder = TextHolder.EMPTY
        // A null, empty or whitespace-only name fails with INVALID_PLACEMENT through onError and
        // then onFinished. RateLimiter and the repository are not touched.
        if (placement == null || placement.isBlank()) {
            val error = NamedException(AdError2.INVALID_PLACEMENT)
            wrapper.onError(error)
            wrapper.onFinished(error)
        } else {
            try {
                // The attempt is counted before the request, so a request that then throws still
                // counts. A throwable from either call goes to onError, then onFinished, and
                // holder.text is reported with AdType.DEFAULT.
                RateLimiter.instance.registerAttempt()
                val repository = AdRepository.instance
                repository.request(parentContext, placement, wrapper)
            } catch (e1: Throwable) {
                wrapper.onError(e1)
                wrapper.onFinished(e1)
                AppHolder.report(holder.text, AdType.DEFAULT)
            }
        }
    }
    /**
     * Logs only when both the placement and the index have a stored name. Index 3, for example,
     * never matches because addEntry fills only 0 to 2.
     */
    fun reportEvent(placement: String?, index: Int, params: LinkedHashMap<String, String>?) {
        // Kiểm tra nếu entries[s] không null
        entries[placement]?.let { entry ->
            // Sử dụng let để kiểm tra xem entry[i] có null không, nếu null thì không làm gì
            entry[index]?.let { eventName ->
                Analytics.logEvent(eventName, AdType.DEFAULT, params)
            }
        }
    }

}
