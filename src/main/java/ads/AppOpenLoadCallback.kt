/*
 * Turns the outcome of an app open ad load into the end of a suspended call. A failure becomes an
 * AdLoadError that goes to InternalUtils.resumeWithError. A success gets a paid event listener, is
 * stored on the owner, and then the owner and continuation go to InternalUtils.resumeWithResult.
 */
package ads

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import errors.AdLoadError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import strings.StringDecoder
import listeners.AdEventListener

class AppOpenLoadCallback(
    val owner: AppOpenOwner,
    continuation: CancellableContinuation<Any>,
    val listener: AdEventListener
) : AppOpenAd.AppOpenAdLoadCallback() {
    val continuation: CancellableContinuation<Any> = continuation

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val error = AdLoadError(loadAdError.code, loadAdError.message)
        InternalUtils.resumeWithError(this.continuation, error)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        ad.setOnPaidEventListener(PaidListener(listener, ad, owner, 2))
        // The ad is stored before resuming, so code that runs once the load call returns finds
        // appOpenAd already set. The paid listener above is tagged with 2 as its last argument.
        owner.appOpenAd = ad
        InternalUtils.resumeWithResult(this.owner, this.continuation)
    }
}
