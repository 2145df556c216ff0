/*
 * Receives IronSource LevelPlay interstitial callbacks for a PagAdAdapter. A ready or failed load
 * resumes the waiting coroutine with the adapter or with a CodedException. Show events go to
 * callback as an AdController, once the adapter has filled in activity and callback before
 * showing.
 */
package ads.banner

import androidx.fragment.app.FragmentActivity
import app.adcontrol.AdCallback
import app.ads3.AdController
import app.status.CodedException
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import ads.InternalUtils

class InterstitialListener(
    val adData: PagAdAdapter,
    val continuation: CancellableContinuation<Any>
) : LevelPlayInterstitialListener {

    /**
     * PagAdAdapter.handleKeyEvent sets both fields just before showInterstitial. onAdShowSucceeded
     * needs activity to be non-null whenever callback is set.
     */
    var activity: FragmentActivity? = null
    var callback: AdCallback? = null

    override fun onAdClicked(info: AdInfo) {
        val cb = callback
        if (cb != null) {
            (cb as AdController).onShow()
        }
    }

    override fun onAdClosed(info: AdInfo) {}

    override fun onAdLoadFailed(error: IronSourceError?) {
        InternalUtils.resumeWithError(
            continuation,
            CodedException(
                error?.errorCode ?: -1,
                error?.errorMessage ?: ""
            )
        )
    }

    override fun onAdOpened(info: AdInfo) {}

    override fun onAdReady(info: AdInfo) {
        // Hands back the adapter itself, which loadInternal then returns as the loaded ad.
        continuation.resume(adData)
    }

    override fun onAdShowFailed(error: IronSourceError?, info: AdInfo) {
        val cb = callback
        if (cb != null) {
            // Show failures fall back to code 0, whereas load failures use -1.
            val code = error?.errorCode ?: 0
            val message = error?.errorMessage ?: ""
            (cb as AdController).onShowFailed(code, message)
        }
    }

    override fun onAdShowSucceeded(info: AdInfo) {
        val cb = callback
        if (cb != null) {
            (cb as AdController).bindView(activity!!, adData.loaded, adData)
        }
    }
}
