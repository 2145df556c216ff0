/*
 * Guide listener that keeps the fragment's HomeViewModel bannerShown flag in step with whether the
 * guide is visible, and logs the showing only when logEnabled is true.
 */
package app.session

import app.analytics.Analytics
import app.guide.GuideListener
import app.pdf.files.KeyValueStore
import app.text.StringDecoder

internal class DialogCallback(
    private val fragment: FeedbackDialogFragment,
    private val logEnabled: Boolean
) : GuideListener {

    override fun onShown() {
        if (logEnabled) {
            Analytics.logEvent(StringDecoder.decode(""))
        }
        // This is a local delegated property, so the assignment below goes through the
        // KeyValueStore delegate.
        var markerShown by KeyValueStore(StringDecoder.decode(""), false)
        markerShown = true
        fragment.getSharedModel().bannerShown = true
    }

    override fun onDismiss() {
        fragment.getSharedModel().bannerShown = false
    }
}
