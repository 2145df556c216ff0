package ads.pangle

import app.ads3.AdController
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener

// A shown Pangle banner's clicks and dismissal, reported to the request's controller.
class BannerInteractionListener(private val controller: AdController) : PAGBannerAdInteractionListener {
    override fun onAdShowed() {}

    override fun onAdClicked() {
        controller.onShow()
    }

    override fun onAdDismissed() {
        controller.onClose()
    }
}
