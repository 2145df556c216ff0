package ads

import await.AwaitHandle
import await.AwaitHandleImpl
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import strings.StringDecoder
import listeners.AdEventListener

class NativeAdLoadListener(
    val owner: NativeAdAdapter,
    continuation: AwaitHandleImpl,
    val listener: AdEventListener
) : NativeAd.OnNativeAdLoadedListener {
    val continuation: AwaitHandle = continuation

    override fun onNativeAdLoaded(ad: NativeAd) {
        ad.setOnPaidEventListener { v -> listener.trackRevenue(0, v.valueMicros, StringDecoder.decode(""), owner.config.password, owner.config.name) }
        owner.nativeAd = ad
        continuation.resume(owner)
    }
}
