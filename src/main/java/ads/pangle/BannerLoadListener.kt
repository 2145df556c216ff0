/*
 * Turns a Pangle banner load callback into a coroutine result. On success it stores the ad in the
 * adapter and passes that adapter to the controller before resuming. On failure it resumes with a
 * CodedException.
 */
package ads.pangle

import ads.banner.PagAdAdapter
import app.ads3.AdController
import app.status.CodedException
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BannerLoadListener(
    private val continuation: CancellableContinuation<PagAdAdapter>,
    private val adHolder: PagAdAdapter,
    private val loadCallback: AdController
) : PAGBannerAdLoadListener {
    override fun onAdLoaded(ad: PAGBannerAd?) {
        adHolder.adObject = ad
        // The controller receives the filled adapter before the suspended caller resumes.
        loadCallback.load(adHolder)
        continuation.resume(adHolder)
    }

    override fun onError(code: Int, message: String?) {
        val error = CodedException(code, message ?: "")
        continuation.resumeWithException(error)
    }

}
