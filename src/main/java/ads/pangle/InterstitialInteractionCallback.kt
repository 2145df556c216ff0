package ads.pangle

import ads.banner.PagAdAdapter
import app.ads3.AdController
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback

// A Pangle interstitial on screen: impression, click, close and show failure go to the controller.
class InterstitialInteractionCallback(
    private val controller: AdController,
    private val host: Any?,
    private val adapter: PagAdAdapter
) : PAGInterstitialAdInteractionCallback() {
    override fun onAdShowed() {
        controller.bindView(host, adapter.loaded, adapter)
    }

    override fun onAdClicked() {
        controller.onShow()
    }

    override fun onAdDismissed() {
        controller.onClose()
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        controller.onShowFailed(code, message)
    }
}
