package ads

import await.AwaitHandle
import await.AwaitHandleImpl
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
    continuation: AwaitHandleImpl,
    val listener: AdEventListener
) : InterstitialAdLoadCallback() {
    val continuation: AwaitHandle = continuation

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val error = AdLoadError(loadAdError.code, loadAdError.message)
        this.continuation.resumeWithException(error)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        ad.setOnPaidEventListener { v -> listener.trackRevenue(0, v.valueMicros, StringDecoder.decode(""), owner.config.password, owner.config.name) }
        owner.interstitialAd = ad
        this.continuation.resume(this.owner)
    }
}
