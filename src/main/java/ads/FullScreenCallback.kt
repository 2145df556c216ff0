package ads

import android.app.Activity
import android.view.KeyEvent
import app.ads3.AdController
import app.nativead.NativeAdLoader
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import errors.AdError2
import strings.StringDecoder

// A full-screen AdMob ad on screen: impression, click, close and show failure go to the controller.
class FullScreenCallback(
    private val controller: AdController,
    private val host: Any?,
    private val loader: NativeAdLoader
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        controller.bindView(host, loader.loaded, loader)
    }

    override fun onAdClicked() {
        controller.onShow()
    }

    override fun onAdDismissedFullScreenContent() {
        controller.onClose()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        controller.onShowFailed(error.code, error.message)
    }
}

// Shows a loaded full-screen ad over [view]; a view that is not an activity, or no loaded ad, fails the show.
internal fun <T> showFullScreen(view: KeyEvent.Callback?, ad: T?, controller: AdController, show: (T, Activity) -> Unit) {
    if (view !is Activity) {
        controller.onShowFailed(AdError2.WRONG_CONTAINER.code, StringDecoder.decode(""))
        return
    }
    if (ad == null) {
        controller.onShowFailed(AdError2.NOT_READY.code, StringDecoder.decode(""))
        return
    }
    show(ad, view)
}
