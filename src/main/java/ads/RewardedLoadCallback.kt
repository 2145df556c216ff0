/*
 * Turns the outcome of a rewarded ad load into the end of a suspended call. A failure becomes an
 * AdLoadError given to InternalUtils.resumeWithError. A loaded ad gets a paid event listener
 * tagged 3 and is stored on the owner before the owner and continuation go to resumeWithResult.
 */
package ads

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import errors.AdLoadError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import strings.StringDecoder
import listeners.AdEventListener

class RewardedLoadCallback(
    val owner: RewardedOwner,
    continuation: CancellableContinuation<Any>,
    val listener: AdEventListener
) : RewardedAdLoadCallback() {
    val continuation: CancellableContinuation<Any> = continuation

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val error = AdLoadError(loadAdError.code, loadAdError.message)
        InternalUtils.resumeWithError(this.continuation, error)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        ad.setOnPaidEventListener(PaidListener(listener, ad, owner, 3))
        // Stored first, so code resumed by the next call already sees rewardedAd.
        owner.rewardedAd = ad
        InternalUtils.resumeWithResult(this.owner, this.continuation)
    }
}
