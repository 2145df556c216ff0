/*
 * Turns IronSource LevelPlay banner callbacks into the result of a suspended load request. A
 * failed load resumes the continuation with a CodedException through InternalUtils. A successful
 * load first reports owner to callback's load and then resumes the coroutine with owner. Clicks
 * reach onShow only after listener has been set.
 */
package ads.banner

import app.adcontrol.AdCallback
import app.ads3.AdController
import app.status.CodedException
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import ads.InternalUtils

class BannerListener(
    val owner: BannerAdController,
    val continuation: CancellableContinuation<Any>,
    val callback: AdCallback
) : LevelPlayBannerListener {

    /**
     * Set after construction; clicks that arrive before then are ignored.
     */
    var listener: AdCallback? = null

    override fun onAdClicked(info: AdInfo) {
        val cb = listener
        if (cb != null) {
            (cb as AdController).onShow()
        }
    }

    override fun onAdLeftApplication(info: AdInfo) {}

    override fun onAdLoadFailed(error: IronSourceError?) {
        InternalUtils.resumeWithError(
            continuation,
            CodedException(
                error?.errorCode ?: -1,
                error?.errorMessage ?: ""
            )
        )
    }

    override fun onAdLoaded(info: AdInfo) {
        (callback as AdController).load(owner)
        // auto-refresh loads again: the request was answered by the first load
        if (continuation.isActive)
            continuation.resume(owner)
    }

    override fun onAdScreenDismissed(info: AdInfo) {}

    override fun onAdScreenPresented(info: AdInfo) {}
}
