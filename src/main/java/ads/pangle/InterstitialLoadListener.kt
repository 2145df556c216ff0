package ads.pangle

import ads.banner.PagAdAdapter
import app.status.CodedException
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import kotlinx.coroutines.CancellableContinuation

class InterstitialLoadListener(
    private val adHolder: PagAdAdapter,
    private val continuation: CancellableContinuation<PagAdAdapter>
) : PAGInterstitialAdLoadListener {
    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        adHolder.adObject = ad
        kotlin.jvm.internal.k_2.I(adHolder, continuation)
    }

    override fun onError(code: Int, message: String?) {
        val error = CodedException(code, message ?: "")
        kotlin.jvm.internal.k_2.J(continuation, error)
    }

}
