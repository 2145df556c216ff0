/*
 * Receives a loaded native ad, attaches a paid event listener tagged 1, stores the ad on the
 * adapter, then resumes the shared continuation. This class has no failure path.
 */
package ads

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import strings.StringDecoder
import listeners.AdEventListener

class NativeAdLoadListener(
    val owner: NativeAdAdapter,
    continuation: CancellableContinuation<Any>,
    val listener: AdEventListener
) : NativeAd.OnNativeAdLoadedListener {
    val continuation: CancellableContinuation<Any> = continuation

    override fun onNativeAdLoaded(ad: NativeAd) {
        ad.setOnPaidEventListener(PaidListener(listener, ad, owner, 1))
        owner.nativeAd = ad
        InternalUtils.resumeWithResult(owner, continuation)
    }
}
