/*
 * Turns the outcome of an interstitial ad load into the end of a suspended call. A failure is
 * wrapped as an AdLoadError and passed to InternalUtils.resumeWithError. A loaded ad gets a paid
 * event listener tagged 0, is stored on the owner, and the owner and continuation then go to
 * resumeWithResult.
 */
package ads

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import errors.AdLoadError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import strings.StringDecoder
import listeners.AdEventListener

class InterstitialLoadCallback(
    val owner: AdOwner,
    continuation: CancellableContinuation<Any>,
    val listener: AdEventListener
) : InterstitialAdLoadCallback() {
    val continuation: CancellableContinuation<Any> = continuation

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val error = AdLoadError(loadAdError.code, loadAdError.message)
        InternalUtils.resumeWithError(this.continuation, error)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        ad.setOnPaidEventListener(PaidListener(listener, ad, owner, 0))
        // Stored before resuming, so code continuing after the load call sees interstitialAd set.
        owner.interstitialAd = ad
        InternalUtils.resumeWithResult(this.owner, this.continuation)
    }
}
