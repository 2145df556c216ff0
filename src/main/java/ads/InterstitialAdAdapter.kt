package ads

import android.app.Activity
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import app.ads3.AdController
import app.ads3.AdEventHandler
import app.nativead.NativeAdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import errors.AdError2
import kotlinx.coroutines.suspendCancellableCoroutine
import pdfviewer.model.PdfItemInfo
import strings.StringDecoder

// AdMob full-screen format: loaded by unit id (item.password), shown over an activity.
class InterstitialAdAdapter : NativeAdLoader() {
    var interstitialAd: InterstitialAd? = null

    override suspend fun loadInternal(activity: FragmentActivity, item: PdfItemInfo, loader: AdEventHandler): Any =
        suspendCancellableCoroutine { cont ->
            InterstitialAd.load(activity.applicationContext, item.password, AdRequest.Builder().build(), InterstitialLoadCallback(this, cont, loader as AdController))
        }

    override fun handleKeyEvent(view: KeyEvent.Callback?, controller: AdController) {
        val ad = interstitialAd
        if (view !is Activity) {
            controller.onShowFailed(AdError2.WRONG_CONTAINER.code, StringDecoder.decode(""))
            return
        }
        if (ad == null) {
            controller.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
            return
        }
        ad.setFullScreenContentCallback(FullScreenCallback(controller, view, this))
        ad.show(view)
    }

    override fun destroy() {
        interstitialAd = null
    }
}
