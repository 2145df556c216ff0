package ads

import app.ads3.AdController
import app.nativead.NativeAdLoader
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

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
