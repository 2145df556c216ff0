package ads

import await.AwaitHandle
import await.AwaitHandleImpl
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
    continuation: AwaitHandleImpl,
    val listener: AdEventListener
) : RewardedAdLoadCallback() {
    val continuation: AwaitHandle = continuation

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val error = AdLoadError(loadAdError.code, loadAdError.message)
        this.continuation.resumeWithException(error)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        ad.setOnPaidEventListener { v -> listener.trackRevenue(0, v.valueMicros, StringDecoder.decode(""), owner.config.password, owner.config.name) }
        owner.rewardedAd = ad
        this.continuation.resume(this.owner)
    }
}
