package ads

import await.AwaitHandle
import await.AwaitHandleImpl
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import errors.AdLoadError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import strings.StringDecoder
import listeners.AdEventListener

class AppOpenLoadCallback(
    val owner: AppOpenOwner,
    continuation: AwaitHandleImpl,
    val listener: AdEventListener
) : AppOpenAd.AppOpenAdLoadCallback() {
    val continuation: AwaitHandle = continuation

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val error = AdLoadError(loadAdError.code, loadAdError.message)
        this.continuation.resumeWithException(error)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        ad.setOnPaidEventListener { v -> listener.trackRevenue(0, v.valueMicros, StringDecoder.decode(""), owner.config.password, owner.config.name) }
        owner.appOpenAd = ad
        this.continuation.resume(this.owner)
    }
}
