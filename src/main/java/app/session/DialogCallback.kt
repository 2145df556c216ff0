package app.session

import analytics.Analytics
import app.guide.GuideListener
import app.pdf.files.KeyValueStore
import strings.StringDecoder

internal class DialogCallback(
    private val fragment: FeedbackDialogFragment,
    private val logEnabled: Boolean
) : GuideListener {

    override fun onShown() {
        if (logEnabled) {
            Analytics.logEvent(StringDecoder.decode(""))
        }
        var markerShown by KeyValueStore(StringDecoder.decode(""), false)
        markerShown = true
        fragment.getSharedModel().bannerShown = true
    }

    override fun onDismiss() {
        fragment.getSharedModel().bannerShown = false
    }
}
