package ads

import app.ads3.AdController
import app.status.CodedException
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

// AdMob native load failures end the load; once shown, clicks and closes go to the controller.
class NativeAdStateListener(private val continuation: CancellableContinuation<Any>) : AdListener() {
    var eventListener: AdController? = null

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        if (continuation.isActive) continuation.resumeWithException(CodedException(error.code, error.message))
    }

    override fun onAdClicked() {
        eventListener?.onShow()
    }

    override fun onAdClosed() {
        eventListener?.onClose()
    }
}
