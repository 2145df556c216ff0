/*
 * Loads a LevelPlay native ad by placement name (item.password) and shows it either inside a
 * ViewGroup or as a full-screen activity. loadInternal keeps the ad and its NativeAdListener in
 * fields, which handleKeyEvent and destroy read later, and the coroutine stays suspended until
 * that listener resumes it. Any other host, or an ad view that cannot be built, fails the show
 * with an error code.
 */
package ads.banner

import ads.ShowAdCallback
import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.AdNetwork
import app.ads3.AdController
import app.ads3.AdEventHandler
import app.nativead.NativeAdLoader
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import errors.AdError2
import kotlinx.coroutines.suspendCancellableCoroutine
import launcher.InterstitialLauncher
import pdfviewer.model.PdfItemInfo
import strings.StringDecoder

// LevelPlay native ad: loaded through NativeAdListener, shown in a container or full screen.
class BannerAdLoader : NativeAdLoader() {
    var nativeAd: LevelPlayNativeAd? = null
    var listener: NativeAdListener? = null

    override suspend fun loadInternal(activity: FragmentActivity, item: PdfItemInfo, loader: AdEventHandler): Any =
        suspendCancellableCoroutine { cont ->
            val adListener = NativeAdListener(this, cont)
            listener = adListener
            val ad = LevelPlayNativeAd.Builder().withPlacementName(item.password).withListener(adListener).build()
            nativeAd = ad
            ad.loadAd()
        }

    override fun handleKeyEvent(view: KeyEvent.Callback?, controller: AdController) {
        // The controller goes to the load listener before any branch runs, so it is set even when
        // the show then fails.
        listener?.callback = controller
        // A ViewGroup gets the ad view attached inline and is bound at once; an Activity instead
        // opens through InterstitialLauncher, whose ShowAdCallback (kind 1) reports the show.
        if (view is ViewGroup) {
            val built = buildNativeView(this, AdNetwork.LEVELPLAY, nativeAd, controller)
            if (built != null) {
                attachView(view, built.rootLayout)
                controller.bindView(view, loaded, this)
                return
            }
            // buildNativeView returned nothing, so the ad counts as not ready.
            controller.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
        } else if (view is Activity) {
            val built = buildNativeView(this, AdNetwork.LEVELPLAY, nativeAd, controller)
            if (built != null) {
                InterstitialLauncher.start(view, built, ShowAdCallback(controller, view, this, 1))
                return
            }
            controller.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
        } else {
            controller.onShowFailed(AdError2.WRONG_CONTAINER.code, StringDecoder.decode(""))
        }
    }

    override fun destroy() {
        // The SDK ad is destroyed before the references are dropped; clearing listener as well
        // means a later show hands its controller to no old listener.
        nativeAd?.destroyAd()
        nativeAd = null
        listener = null
    }
}
