package ads

import adapters.AdAdapter
import adapters.BoundNativeAd
import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import await.AwaitHandleImpl
import codes.AdFormat
import codes.ErrorCode
import com.google.ads.mediation.NativeAdStateListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.pelvivik.scanner.ad.interstitial.NativeInterstitialActivity
import config.AdUnit
import launch.NativeInterstitialLauncher
import listeners.AdEventHandler
import listeners.AdEventListener
import nativeads.NativeAdRequest
import scope.Resumable
import strings.StringDecoder
import support.ActivityNav

class NativeAdAdapter : AdAdapter() {
    var nativeAd: NativeAd? = null
    var listener: NativeAdStateListener? = null
    override fun loadAd(
        activity: FragmentActivity,
        adId: AdUnit,
        listener: AdEventListener,
        continuation: Resumable<Any>
    ): Any? {
        val inter = AwaitHandleImpl(1, ActivityNav.intercepted(continuation))
        inter.prepare()
        this.listener = NativeAdStateListener(inter)
        val builder = AdLoader.Builder(activity.applicationContext, adId.unitId)
        builder.forNativeAd(NativeAdLoadListener(this, inter, listener))
        builder.withAdListener(this.listener!!)
        builder.build().loadAd(AdRequest.Builder().build())
        return inter.result()
    }

    override fun handleKeyEvent(view: KeyEvent.Callback, listener: AdEventHandler) {
        val binder = listener.nativeBinder
        var adUnitObj: BoundNativeAd? = null
        val code: Int
        val message: String
        if (view is ViewGroup) {
            val adType = AdFormat.NATIVE
            val ad = nativeAd
            if (ad != null) {
                this.listener?.let { it.eventListener = listener }
                val request = NativeAdRequest(adType, adSettings().nativeOptions, ad)
                if (binder != null) {
                    adUnitObj = binder.bind(request)
                }
                adUnitObj?.let { bound -> bound.listener = listener }
            }
            if (adUnitObj != null) {
                AdAdapter.attachView(view, adUnitObj.view)
                listener.onShown(view, getAdInfo, this)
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
                val request = NativeAdRequest(adType, adSettings().nativeOptions, ad)
                if (binder != null) {
                    adUnitObj = binder.bind(request)
                }
                adUnitObj?.let { bound -> bound.listener = listener }
            }
            if (adUnitObj != null) {
                val defaultType = NativeInterstitialActivity.DEFAULT_TYPE
                NativeInterstitialLauncher.show(view, adUnitObj, ShowAdCallback(listener, view, this, 0))
                return
            }
            code = ErrorCode.AD_NOT_LOADED.code
            message = "iK3OjLrFo62QtA=="
        }
        listener.onFailed(code, StringDecoder.decode(message))
    }

    override fun destroy() {
        nativeAd?.destroy()
        listener = null
    }
}
