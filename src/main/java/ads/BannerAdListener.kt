package ads

import await.AwaitHandle
import await.AwaitHandleImpl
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
    continuation: AwaitHandleImpl,
    val listener: AdEventListener
) : AdListener() {
    val continuation: AwaitHandle = continuation

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        continuation.resumeWithException(AdLoadError(error.code, error.message))
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        adapter.adView?.setOnPaidEventListener { v -> listener.trackRevenue(0, v.valueMicros, StringDecoder.decode(""), adapter.config.password, adapter.config.name) }

        (listener as AdEventHandler).load(adapter)
        continuation.resume(adapter)
    }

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
