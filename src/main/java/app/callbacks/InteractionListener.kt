package app.callbacks

import app.ads3.AdController
import app.nativead.NativeAdViewBuilder
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener

// Clicks on a Pangle native ad count as shown for the builder's ad controller.
class InteractionListener(private val builder: NativeAdViewBuilder, private val kind: Int) : PAGNativeAdInteractionListener {
    override fun onAdShowed() {
    }

    override fun onAdClicked() {
        (builder.adInfo as AdController?)?.onShow()
    }

    override fun onAdDismissed() {
    }
}
