/*
 * Adapts IronSource LevelPlay native ad callbacks to a suspended load. A successful load resumes
 * the coroutine with adHolder, and a failure resumes it with a CodedException through
 * InternalUtils. Clicks are passed to callback's onShow when callback has been set.
 */
package ads.banner

import app.adcontrol.AdCallback
import app.ads3.AdController
import app.status.CodedException
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import ads.InternalUtils

class NativeAdListener(
    val adHolder: BannerAdLoader,
    val continuation: CancellableContinuation<Any>
) : LevelPlayNativeAdListener {

    /**
     * Set after construction; clicks that arrive before then are dropped.
     */
    var callback: AdCallback? = null

    override fun onAdClicked(ad: LevelPlayNativeAd, info: AdInfo) {
        val cb = callback
        if (cb != null) {
            (cb as AdController).onShow()
        }
    }

    override fun onAdImpression(ad: LevelPlayNativeAd, info: AdInfo) {}

    override fun onAdLoadFailed(ad: LevelPlayNativeAd, error: IronSourceError?) {
        InternalUtils.resumeWithError(
            continuation,
            CodedException(
                error?.errorCode ?: -1,
                error?.errorMessage ?: ""
            )
        )
    }

    override fun onAdLoaded(ad: LevelPlayNativeAd, info: AdInfo) {
        continuation.resume(adHolder)
    }
}
