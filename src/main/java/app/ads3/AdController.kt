package app.ads3

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.nativead.NativeAdLoader
import app.state2.ItemModel
import app.state2.AdRepository
import app.ads2.AdCallbackWrapper
import app.ads2.BannerAdListener
import app.callback.AdCallback
import app.listener.AdListener
import app.status.CodedException
import app.status.DualCodeException
import analytics.AdType
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import pdfviewer.model.PdfItemInfo
import listeners.AdViewAttachListener
import observers.AdHostObserver
import prefs.LongPref
import util.media.CounterPref
import tracking.AppHolder
import strings.StringDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receives ad lifecycle events, reports each through AppHolder under adKey, and forwards them to
 * whichever listener its constructor set. Each constructor fills only one of listener and
 * adListener, so the other stays null and its safe calls do nothing.
 */
class AdController : AdEventHandler {

    /**
     * Nothing in this class assigns loadTime or showTime, so both start at 0. onLoaded uses
     * showTime minus loadTime, and bindView measures the current time against showTime.
     */
    var loadTime: Long = 0
    var showTime: Long = 0

    /**
     * setAdInfo fills this as name_password. A null adInfo gives the text "null_null", because a
     * string template prints null as "null".
     */
    var adKey = ""

    @JvmField
    var adInfo: PdfItemInfo? = null

    /**
     * Makes load register and report only once for each controller. getAndSet is atomic, so only
     * one of several concurrent callers sees false.
     */
    val handled = AtomicBoolean(false)

    /**
     * Used as the registration key in AdRepository and sent with the impression. It should be set
     * before load runs.
     */
    var placement = ""

    var listener: AdCallback? = null

    var adListener: AdListener? = null

    /**
     * Only the AdCallback listener is set here, so onShow, onClose, bindView and onShowFailed
     * forward nothing to a listener.
     */
    constructor(callbackWrapper: AdCallbackWrapper) {
        this.listener = callbackWrapper
    }

    /**
     * Here listener stays null, so onError and onLoaded only track and notify nobody.
     */
    constructor(listener: BannerAdListener?) {
        this.adListener = listener
    }

    override fun onShow() {
        StringDecoder.decode("")
        StringDecoder.decode("")

        val key = adInfo?.author ?: ""
        var count by CounterPref(
            String.format(StringDecoder.decode(""), key),
            defaultValue = 0
        )
        // The counter is a delegated property, so ++ reads the stored value through the delegate
        // and writes back the incremented value.
        count++

        val map = linkedMapOf(StringDecoder.decode("") to adInfo?.author)
        // The same map is passed both as the convert data and as the features data.
        AppHolder.track(adKey, AdType.SHOW, mapConvert = map, mapFeatures = map)
        adListener?.onAdRequested()
    }

    override fun onClose() {
        StringDecoder.decode("")
        StringDecoder.decode("")

        val map = linkedMapOf(StringDecoder.decode("") to adInfo?.author,)
        AppHolder.track(adKey, AdType.CLOSE, mapConvert = map, mapFeatures = map)
        adListener?.onAdClosed()
    }

    override fun onError(e: Throwable) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        e.message

        val key = adInfo?.author ?: ""
        // Only CodedException bumps this counter. DualCodeException is tracked below but not
        // counted.
        if (e is CodedException) {
            var count by CounterPref(
                String.format(StringDecoder.decode(""), key),
                defaultValue = 0
            )
            count++
        }


        // These vals start unassigned, and each branch assigns them before use. Any other
        // Throwable skips tracking entirely but is still forwarded.
        val map1 : Map<String, Any?>
            val map2 : Map<String, Any?>
        val type : AdType
        if (e is CodedException) {

            map1 = linkedMapOf(
                StringDecoder.decode("") to adInfo?.author,
                StringDecoder.decode("") to e.code,
                StringDecoder.decode("") to e.message
            )
            map2 = linkedMapOf(
                StringDecoder.decode("") to e.message,
                StringDecoder.decode("") to 0,
                StringDecoder.decode("") to adInfo?.author,
            )
            type = AdType.CODED_ERROR
            AppHolder.track(adKey, type, map1, map2)
        } else if (e is DualCodeException) {
            map1 = linkedMapOf(
                StringDecoder.decode("") to adInfo?.author,
                StringDecoder.decode("") to e.code,
                StringDecoder.decode("") to e.message
            )
            map2 = linkedMapOf(
                StringDecoder.decode("") to e.message,
                StringDecoder.decode("") to e.subCode,
                StringDecoder.decode("") to adInfo?.author,
            )
            type = AdType.DUAL_CODE_ERROR
            AppHolder.track(adKey, type, map1, map2)
        }
        // This call runs for every error type, whether or not it was tracked.
        listener?.onException(e)
    }

    override fun onLoaded(s: String?, shouldLoadCroSell: Boolean, loadedWithMiss: Boolean) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")

        // The gap is bucketed as follows. A gap of 5000 ms or less gets one fixed label, and this
        // includes negative gaps. A gap of up to 15000 ms is given in whole seconds by integer
        // division, so 9000 ms becomes "9". A longer gap gets another label.
        val map1 = linkedMapOf(
            StringDecoder.decode("") to adInfo?.author,
            StringDecoder.decode("") to when {
                (showTime - loadTime) <= TimeUnit.SECONDS.toMillis(5) -> StringDecoder.decode("")
                (showTime - loadTime) <= TimeUnit.SECONDS.toMillis(15) -> "${(showTime- loadTime)/ 1000}"
                else -> StringDecoder.decode("")
            },
            StringDecoder.decode("") to shouldLoadCroSell,
        )

        val map2 = linkedMapOf(
            StringDecoder.decode("") to adInfo?.author,
        )

        AppHolder.track(adKey, AdType.LOADED, map1, map2)
        // A null message is passed on as an empty string.
        listener?.onMessage(s ?: "", shouldLoadCroSell, loadedWithMiss)
    }

    // The AdMob adapters' name for a failed show.
    fun onFailed(code: Int, message: String?) = onShowFailed(code, message)

    /**
     * Unlike the other events, this one is forwarded without any tracking.
     */
    override fun onShowFailed(code: Int, message: String?) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        adListener?.onAdShowFailed(code, message)
    }

    override fun bindView(targetView: Any?, isPremium: Boolean, loader: NativeAdLoader) {
        // An activity gets a lifecycle observer and a view group gets an attach listener. Any
        // other target, including null, gets neither, but counting and tracking below still
        // happen.
        when (targetView) {
            is FragmentActivity -> {
                targetView.lifecycle.addObserver(AdHostObserver(this, loader, targetView))
            }

            is ViewGroup -> {
                targetView.addOnAttachStateChangeListener(AdViewAttachListener(loader, 3))
            }
        }

        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")

        val key = adInfo?.author ?: ""
        var count by CounterPref(
            String.format(StringDecoder.decode(""), key),
            defaultValue = 0
        )
        count++

        val map = linkedMapOf(
            StringDecoder.decode("") to adInfo?.author,
            StringDecoder.decode("") to isPremium,
            StringDecoder.decode("") to StringDecoder.decode((System.currentTimeMillis() - showTime).let {
                if (showTime <= 0L || it <= 0) ""
                else when {
                    it <= TimeUnit.MINUTES.toMillis(1) -> ""
                    it <= TimeUnit.MINUTES.toMillis(5) -> ""
                    it <= TimeUnit.MINUTES.toMillis(10) -> ""
                    it <= TimeUnit.MINUTES.toMillis(15) -> ""
                    it <= TimeUnit.MINUTES.toMillis(20) -> ""
                    it <= TimeUnit.MINUTES.toMillis(25) -> ""
                    it <= TimeUnit.MINUTES.toMillis(30) || it <= TimeUnit.MINUTES.toMillis(30) ->  ""
                    it <= TimeUnit.MINUTES.toMillis(35) -> ""
                    else -> ""
                }
            }),
            StringDecoder.decode("") to placement
        )

        val map2 = linkedMapOf(StringDecoder.decode("") to adInfo?.author)

        AppHolder.track(adKey, AdType.IMPRESSION, map, map2)
        // The listener receives the item name, while tracking uses the author.
        adListener?.onAdShown(isPremium, adInfo?.name)
    }

    override fun load(loader: NativeAdLoader) {
        if (!handled.getAndSet(true)) {
            AdRepository.instance.register(placement, loader)
            // The loader's loaded flag becomes shouldLoadCroSell, and loadedWithMiss is always
            // true on this path.
            onLoaded(adInfo?.name, loader.loaded, true)
        }
    }

    override fun setAdInfo(adInfo: PdfItemInfo?) {
        this.adInfo = adInfo
        // This should run before any event, since every track call is keyed by adKey.
        adKey = "${adInfo?.name}_${adInfo?.password}"
    }

    override fun trackRevenue(
        account: Int,
        amount: Long,
        network: String,
        adUnitRawValue: String
    ,sourceLabel: String
    ) {
        // the raw amount is scaled down by one million
        val value = amount.toDouble() / 1000000

        StringDecoder.decode("")
        StringDecoder.decode("")

        AppHolder.track(adKey, AdType.REVENUE, item = ItemModel(value, adUnitRawValue, adInfo, account, sourceLabel, network))
        // the accumulated revenue is stored as the raw bits of a double
        var preferenceValue by LongPref(StringDecoder.decode(""), 0L)

        // Before the first save, the stored value is 0L, and its bits decode to 0.0.
        var sum = Double.fromBits(preferenceValue) + value

        // A running total reaches the threshold like this. A first amount of 6000 stores 0.006. A
        // second amount of 6000 makes the sum 0.012, which resets storage to 0L and reports the
        // whole 0.012 sum.
        if(sum >= 0.01) {
            preferenceValue = 0L
            AppHolder.track(adKey, AdType.REVENUE_THRESHOLD, item = ItemModel(network, adInfo, adUnitRawValue, account, sourceLabel, sum))
        } else {
            preferenceValue = sum.toRawBits()
        }

    }

}
