package ads.pangle

import ads.banner.PagAdAdapter
import app.status.CodedException
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import kotlinx.coroutines.CancellableContinuation

class NativeLoadListener(
    private val adHolder: PagAdAdapter,
    private val continuation: CancellableContinuation<PagAdAdapter>
) : PAGNativeAdLoadListener {
    override fun onAdLoaded(nativeAd: PAGNativeAd?) {
        adHolder.adObject = nativeAd
        kotlin.jvm.internal.k_2.I(adHolder, continuation)
    }

    override fun onError(code: Int, message: String?) {
        val error = CodedException(code, message ?: "")
        kotlin.jvm.internal.k_2.J(continuation, error)
    }
}
