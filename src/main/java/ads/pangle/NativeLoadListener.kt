/*
 * Does the same for native ads. The loaded PAGNativeAd is written into the adapter, which becomes
 * the coroutine's result, and an SDK error resumes the caller with a CodedException.
 */
package ads.pangle

import ads.banner.PagAdAdapter
import app.status.CodedException
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NativeLoadListener(
    private val adHolder: PagAdAdapter,
    private val continuation: CancellableContinuation<PagAdAdapter>
) : PAGNativeAdLoadListener {
    override fun onAdLoaded(nativeAd: PAGNativeAd?) {
        adHolder.adObject = nativeAd
        // Only one of the two callbacks may fire per listener, because a continuation can be
        // resumed just once.
        continuation.resume(adHolder)
    }

    override fun onError(code: Int, message: String?) {
        val error = CodedException(code, message ?: "")
        continuation.resumeWithException(error)
    }
}
