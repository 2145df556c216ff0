/*
 * Base for native ad loaders that records each show before handing the actual load to a subclass.
 * show stamps the request, bumps a per-ad stored counter, logs an analytics event and saves the
 * show time. It then notifies the controller's listener and returns loadInternal's result
 * unchanged. The companion turns a loaded ad into a NativeAdViewBuilder through the controller's
 * adListener, and places views into containers. buildNativeView reads config, so the same loader
 * must have run show first.
 */
package app.nativead

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.AdNetwork
import app.queue.QueueHolder
import app.ads3.AdController
import app.ads3.AdEventHandler
import app.state2.AdRequestContext
import analytics.Analytics
import app.prefs.StoredValue
import app.strings.StringDecoder
import app.tracking.AdType
import app.prefs.TimeValue
import addata.NativeAdData
import pdfviewer.model.PdfItemInfo

abstract class NativeAdLoader {
    @JvmField
    var loaded = false

    @JvmField
    var showTime = 0L

    @JvmField
    var timestamp = 0L

    /**
     * Lateinit and set only by show; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: PdfItemInfo

    @JvmField
    var requestId = ""

    suspend fun show(activity: FragmentActivity, config: PdfItemInfo, status: AdEventHandler): Any? {
        this.timestamp = System.currentTimeMillis()
        // The request id is the item's password followed by the millisecond timestamp; for
        // example, p1 and 1234 give p11234.
        this.requestId = config.password + this.timestamp
        this.config = config
        val adController = status as AdController
        StringDecoder.e("")
        StringDecoder.e("")
        val src = StringDecoder.e("")
        val value = adController.adInfo?.password ?: ""

        val format = String.format(src, value)

        val counter = StoredValue(format, 0)
        // Read and increment: from the default 0, the first show stores 1.
        counter.write((counter.read() as Number).toInt() + 1)

        val params = linkedMapOf(StringDecoder.decode("") to adController.adInfo?.password)
        Analytics.logEvent(adController.adKey, AdType.NATIVE, params)

        val p = String.format(StringDecoder.decode(""), adController.adKey)

        val lastShow = TimeValue(p, 0L)
        val currentTimeMillis = System.currentTimeMillis()

        // Written before loadInternal runs, so the show time is stored even if the load later
        // throws.
        lastShow.putPreference(currentTimeMillis)
        val listener = adController.listener
        if (listener != null) {
            listener.onStart()
        }
        // Exceptions from loadInternal propagate after the counter, analytics event and show time
        // have already been recorded.
        val obj = loadInternal(activity, config, status)

        return obj
    }

    abstract fun destroy()

    abstract suspend fun loadInternal(activity: FragmentActivity, item: PdfItemInfo, loader: AdEventHandler): Any?

    // Loads with the unit's daily request counters at hand (the dispatchers check them first).
    suspend fun loadAd(activity: FragmentActivity, item: PdfItemInfo, loader: AdEventHandler, ctx: AdRequestContext): Any? =
        loadInternal(activity, item, loader)

    abstract fun handleKeyEvent(view: KeyEvent.Callback?, controller: AdController)

    companion object {
        @JvmStatic
        fun buildNativeView(loader: NativeAdLoader, entry: AdNetwork, ad: Any?, status: AdController): NativeAdViewBuilder? {
            val removeEntry = { QueueHolder.instance.queue.clear() }
            var nativeAdViewBuilder: NativeAdViewBuilder? = null
            // A null ad returns null without clearing the queue. A builder is returned only when
            // adListener exists and its createAdView returns one, and it then carries status as
            // adInfo.
            if (ad != null) {
                removeEntry.invoke()
                val nativeAdView2 = NativeAdData(entry, loader.config.pageCount, ad)
                val factory = status.adListener
                if (factory != null) {
                    nativeAdViewBuilder = factory.createAdView(nativeAdView2)
                }
                if (nativeAdViewBuilder != null) {
                    nativeAdViewBuilder.adInfo = status
                }
            }
            return nativeAdViewBuilder
        }

        @JvmStatic
        fun attachView(container: ViewGroup, ads2: View) {
            // The view is detached first because Android refuses to add a view that already has a
            // parent. Clearing the container leaves the ad as its only child.
            if (ads2.parent is ViewGroup) {
                val parent = ads2.parent

                (parent as ViewGroup).removeView(ads2)
            }
            container.removeAllViews()
            container.addView(ads2)
        }
    }
}
