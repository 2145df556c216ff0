/*
 * Loads a native ad through AdLoader and later shows it either embedded in a ViewGroup or
 * full-screen from an Activity. loadInternal creates a NativeAdStateListener for the load's ad
 * events and a NativeAdLoadListener that stores the ad on success, and both share one
 * continuation. handleKeyEvent builds the native view from the stored ad. If no view results, or
 * the target is neither a ViewGroup nor an Activity, it reports a failure code.
 */
package ads

import adapters.AdAdapter
import adapters.BoundNativeAd
import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import codes.AdFormat
import codes.ErrorCode
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.pelvivik.scanner.ad.interstitial.NativeInterstitialActivity
import config.AdUnit
import launch.NativeInterstitialLauncher
import app.ads.AdNetwork
import listeners.AdEventHandler
import listeners.AdEventListener
import kotlinx.coroutines.suspendCancellableCoroutine
import strings.StringDecoder
import support.ActivityNav

class NativeAdAdapter : AdAdapter() {
    var nativeAd: NativeAd? = null
    var listener: NativeAdStateListener? = null
    override suspend fun loadInternal(
        activity: FragmentActivity,
        adId: AdUnit,
        listener: AdEventListener,
    ): Any = suspendCancellableCoroutine { inter ->
        this.listener = NativeAdStateListener(inter)
        val builder = AdLoader.Builder(activity.applicationContext, adId.password)
        builder.forNativeAd(NativeAdLoadListener(this, inter, listener))
        builder.withAdListener(this.listener!!)
        // A plain request with no network extras.
        builder.build().loadAd(AdRequest.Builder().build())
    }

    override fun handleKeyEvent(view: KeyEvent.Callback?, listener: AdEventHandler) {
        var adUnitObj: BoundNativeAd? = null
        val code: Int
        val message: String
        if (view is ViewGroup) {
            val adType = AdFormat.NATIVE
            val ad = nativeAd
            if (ad != null) {
                // The caller's handler is set on the state listener before the view is built from
                // the ad.
                this.listener?.let { it.eventListener = listener }
                adUnitObj = AdAdapter.buildNativeView(this, AdNetwork.ADMOB, ad, listener)
            }
            // adUnitObj stays null when no ad is stored, which falls through to the not-loaded
            // error.
            if (adUnitObj != null) {
                AdAdapter.attachView(view, adUnitObj.rootLayout)
                listener.bindView(view, loaded, this)
                return
            }
            code = ErrorCode.AD_NOT_LOADED.code
            message = "iK3OjLrFo62QtA=="
        } else if (view !is Activity) {
            code = ErrorCode.UNSUPPORTED_CONTAINER.code
            message = "l6rBhLS5tJ2WurXG"
        } else {
            val adType = AdFormat.NATIVE
            val ad = nativeAd
            if (ad != null) {
                this.listener?.let { it.eventListener = listener }
                adUnitObj = AdAdapter.buildNativeView(this, AdNetwork.ADMOB, ad, listener)
            }
            if (adUnitObj != null) {
                val defaultType = NativeInterstitialActivity.DEFAULT_TYPE
                // For an Activity the built view is not attached but launched full-screen, with a
                // ShowAdCallback of kind 0 carrying the handler, the activity and this adapter.
                NativeInterstitialLauncher.start(view, adUnitObj, ShowAdCallback(listener, view, this, 0))
                return
            }
            code = ErrorCode.AD_NOT_LOADED.code
            message = "iK3OjLrFo62QtA=="
        }
        // Every failure branch ends here, and the message is decoded only at this point.
        listener.onFailed(code, StringDecoder.decode(message))
    }

    override fun destroy() {
        nativeAd?.destroy()
        listener = null
    }
}
