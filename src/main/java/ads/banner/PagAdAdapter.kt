/*
 * Loads and shows one kind of ad chosen by adType: 0 is an IronSource LevelPlay interstitial, 1 a
 * Pangle 320x50 banner, 2 a Pangle interstitial, and any other value a Pangle native ad.
 * loadInternal suspends until the matching listener resumes it, and adObject keeps the listener or
 * loaded ad that handleKeyEvent later puts into the given container. handleKeyEvent reports
 * NOT_READY when nothing is loaded and WRONG_CONTAINER when the container is the wrong kind.
 * destroy releases what types 0 and 1 hold.
 */
package ads.banner

import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.adcontrol.AdCallback
import app.ads3.AdController
import app.adinfo.AdError2
import app.adinfo.AdSource
import app.nativead.NativeAdLoader
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.ironsource.mediationsdk.IronSource
import com.pelvivik.scanner.ad.interstitial.NativeInterstitialActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import ads.ShowAdCallback
import ads.pangle.BannerInteractionListener
import ads.pangle.BannerLoadListener
import ads.pangle.InterstitialInteractionCallback
import ads.pangle.InterstitialLoadListener
import ads.pangle.NativeLoadListener
import launcher.InterstitialLauncher
import pdfviewer.model.PdfItemInfo
import strings.StringDecoder

class PagAdAdapter(val adType: Int) : NativeAdLoader() {

    /**
     * For type 0 this holds the InterstitialListener. For the Pangle types, handleKeyEvent and
     * destroy read it as the loaded PAGBannerAd, PAGInterstitialAd or PAGNativeAd.
     */
    var adObject: Any? = null

    override suspend fun loadInternal(activity: FragmentActivity, item: PdfItemInfo, loader: AdCallback): Any = when (adType) {
        0 -> suspendCancellableCoroutine { cont ->
            val listener = InterstitialListener(this, cont)
            // Kept so that handleKeyEvent can give the listener its activity and callback before
            // showing.
            this.adObject = listener
            // The listener is registered before loading, so that onAdReady or onAdLoadFailed for
            // this request reaches this continuation.
            IronSource.setLevelPlayInterstitialListener(listener)
            // An interstitial the SDK already has ready is reused without sending a new load
            // request.
            if (IronSource.isInterstitialReady()) {
                cont.resume(this)
            } else {
                IronSource.loadInterstitial()
            }
        }
        // item.password is passed as the placement id argument of each Pangle loadAd call.
        1 -> suspendCancellableCoroutine { cont ->
            PAGBannerAd.loadAd(
                item.password,
                PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50),
                BannerLoadListener(cont, this, loader as AdController)
            )
        }
        2 -> suspendCancellableCoroutine { cont ->
            PAGInterstitialAd.loadAd(
                item.password,
                PAGInterstitialRequest(),
                InterstitialLoadListener(this, cont)
            )
        }
        else -> suspendCancellableCoroutine { cont ->
            PAGNativeAd.loadAd(
                item.password,
                PAGNativeRequest(),
                NativeLoadListener(this, cont)
            )
        }
    }

    /**
     * callback is the container. The interstitial types need an activity and banner needs a
     * ViewGroup; native takes a ViewGroup, or an Activity that gets a full-screen launcher.
     */
    override fun handleKeyEvent(callback: KeyEvent.Callback?, listener: AdController) {
        when (adType) {
            0 -> {
                val activity: FragmentActivity? = if (callback is FragmentActivity) callback else null
                if (activity != null) {
                    if (IronSource.isInterstitialReady()) {
                        // Gives the listener what onAdShowSucceeded needs before the SDK can fire
                        // it.
                        val cast = adObject as InterstitialListener?
                        cast?.activity = activity
                        cast?.callback = listener
                        IronSource.showInterstitial()
                        return
                    }
                    listener.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
                } else {
                    listener.onShowFailed(AdError2.WRONG_CONTAINER.code, StringDecoder.decode(""))
                }
            }
            1 -> {
                val container = callback as? ViewGroup
                if (container != null) {
                    val pagBanner = adObject as PAGBannerAd?
                    if (pagBanner != null) {
                        pagBanner.setAdInteractionListener(BannerInteractionListener(listener))
                        // The banner view goes into the container before bindView reports the
                        // shown ad.
                        NativeAdLoader.attachView(container, pagBanner.bannerView)
                        listener.bindView(container, loaded, this)
                        return
                    }
                    listener.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
                } else {
                    listener.onShowFailed(AdError2.WRONG_CONTAINER.code, StringDecoder.decode(""))
                }
            }
            2 -> {
                val activity: FragmentActivity? = if (callback is FragmentActivity) callback else null
                if (activity != null) {
                    val pagInterstitial = adObject as PAGInterstitialAd?
                    if (pagInterstitial != null) {
                        // The interaction callback is attached before show runs, so it is in place
                        // for the show events.
                        pagInterstitial.setAdInteractionCallback(
                            InterstitialInteractionCallback(listener, callback, this)
                        )
                        pagInterstitial.show(callback as Activity)
                        return
                    }
                    listener.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
                } else {
                    listener.onShowFailed(AdError2.WRONG_CONTAINER.code, StringDecoder.decode(""))
                }
            }
            else -> {
                val container = callback as? ViewGroup
                if (container != null) {
                    val nativeAdView = NativeAdLoader.buildNativeView(this, AdSource.PANGLE, adObject as PAGNativeAd?, listener)
                    if (nativeAdView != null) {
                        NativeAdLoader.attachView(container, nativeAdView.rootLayout)
                        listener.bindView(container, loaded, this)
                        return
                    }
                    listener.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
                } else if (callback !is Activity) {
                    listener.onShowFailed(AdError2.WRONG_CONTAINER.code, StringDecoder.decode(""))
                } else {
                    val nativeAdView = NativeAdLoader.buildNativeView(this, AdSource.PANGLE, adObject as PAGNativeAd?, listener)
                    if (nativeAdView != null) {
                        val type = NativeInterstitialActivity.DEFAULT_TYPE
                        // The built native view is handed to InterstitialLauncher, with a
                        // ShowAdCallback that carries listener, the activity and this adapter.
                        InterstitialLauncher.start(callback, nativeAdView, ShowAdCallback(listener, callback, this, 2))
                        return
                    }
                    listener.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
                }
            }
        }
    }

    /**
     * Only types 0 and 1 release anything. For type 0 the SDK-wide interstitial listener is
     * removed and adObject cleared; the other types keep adObject.
     */
    override fun destroy() {
        when (adType) {
            0 -> {
                IronSource.removeInterstitialListener()
                adObject = null
            }
            1 -> {
                val pagBanner = adObject as PAGBannerAd?
                pagBanner?.destroy()
            }
        }
    }
}
