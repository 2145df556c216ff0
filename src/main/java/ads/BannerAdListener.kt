/*
 * Relays a banner AdView's events. A load failure or success ends the load coroutine, while closes
 * and clicks go to whichever handler was last set as callback.
 */
package ads

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import errors.AdLoadError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import strings.StringDecoder
import listeners.AdEventHandler
import listeners.AdEventListener

class BannerAdListener(
    val adapter: BannerAdAdapter,
    continuation: CancellableContinuation<Any>,
    val listener: AdEventListener
) : AdListener() {
    val continuation: CancellableContinuation<Any> = continuation

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        InternalUtils.resumeWithError(continuation, AdLoadError(error.code, error.message))
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        // The paid listener is attached only after a successful load, to whatever AdView the
        // adapter holds at that moment.
        adapter.adView?.setOnPaidEventListener(BannerPaidListener(this, adapter))

        (listener as AdEventHandler).load(adapter)
        InternalUtils.resumeWithResult(adapter, continuation)
    }

    /**
     * Stays null until the adapter attaches the banner, and close and click events arriving before
     * then are dropped.
     */
    var callback: AdEventListener? = null

    override fun onAdClosed() {
        super.onAdClosed()
        (callback as AdEventHandler?)?.onClose()
    }

    override fun onAdClicked() {
        super.onAdClicked()

        (callback as AdEventHandler?)?.onShow()
    }
}
