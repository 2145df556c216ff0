/*
 * Loads an anchored adaptive banner as wide as the screen and later places it inside a caller's
 * ViewGroup. loadInternal suspends until BannerAdListener ends the load through the continuation
 * it is given. The created AdView and that listener are kept in fields. handleKeyEvent can
 * therefore attach a view as soon as loadInternal has created one, and destroy releases both.
 */
package ads

import adapters.AdAdapter
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import await.Bundles
import codes.ErrorCode
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import config.AdUnit
import core.KeyValue
import listeners.AdEventHandler
import listeners.AdEventListener
import kotlinx.coroutines.suspendCancellableCoroutine
import strings.StringDecoder
import support.ActivityNav

class BannerAdAdapter : AdAdapter() {
    var adView: AdView? = null
    var bannerListener: BannerAdListener? = null

    override suspend fun loadInternal(
        activity: FragmentActivity,
        adId: AdUnit,
        listener: AdEventListener,
    ): Any = suspendCancellableCoroutine { handle ->
        bannerListener = BannerAdListener(this, handle, listener)
        val adView = AdView(activity)
        adView.setAdUnitId(adId.password)
        val defaultDisplay =
            activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Converts the width to density-independent pixels, which the adaptive size call expects.
        // For example, 1080 px at density 2.625 gives 411.
        val adWidth = (widthPixels / density).toInt()

        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.applicationContext, adWidth)
        adView.setAdSize(adSize)
        // The listener was created before the AdView so it can be registered here. It ends the
        // coroutine on load success or failure.
        adView.setAdListener(bannerListener!!)
        this.adView = adView

        val request: AdRequest?
        val builder = if (adId.encrypted) {
            val bundle = Bundles.fromPairs(
                KeyValue(StringDecoder.decode(""), StringDecoder.decode("")))
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        } else AdRequest.Builder()
        request = builder.build()

        adView.loadAd(request)
    }

    override fun handleKeyEvent(view: KeyEvent.Callback?, listener: AdEventHandler) {
        if (view !is ViewGroup) {
            // Only a ViewGroup can host the banner; any other target, including null, is reported
            // as an unsupported container.
            listener.onFailed(ErrorCode.UNSUPPORTED_CONTAINER.code, StringDecoder.decode(""))
        } else {
            val adView = adView
            if (adView == null) {
                listener.onFailed(ErrorCode.AD_NOT_LOADED.code, StringDecoder.decode(""))
                return
            }

            // Sends later close and click events from the listener to this caller rather than to
            // an earlier one.
            bannerListener?.callback = listener

            AdAdapter.attachView(view, adView)
            listener.bindView(view, loaded, this)
        }
    }

    override fun destroy() {
        // Releases the SDK view and drops the listener reference, so its continuation and callback
        // are no longer held through this adapter.
        adView?.destroy()
        bannerListener = null
    }
}
