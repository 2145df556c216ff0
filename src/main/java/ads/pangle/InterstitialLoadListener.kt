/*
 * Turns a Pangle interstitial load callback into a coroutine result. On success it stores the ad
 * in the shared adapter and resumes with that adapter. On failure it resumes with a CodedException
 * that holds the SDK error code.
 */
package ads.pangle

import ads.banner.PagAdAdapter
import app.status.CodedException
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class InterstitialLoadListener(
    private val adHolder: PagAdAdapter,
    private val continuation: CancellableContinuation<PagAdAdapter>
) : PAGInterstitialAdLoadListener {
    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        adHolder.adObject = ad
        continuation.resume(adHolder)
    }

    override fun onError(code: Int, message: String?) {
        // A null message is replaced by an empty string.
        val error = CodedException(code, message ?: "")
        continuation.resumeWithException(error)
    }

}
