/*
 * Holds the PDF viewer's screen state: the opened record and URI as state flows, the view mode,
 * the source the viewer was opened from, and the job and dialog flags. It also builds analytics
 * parameter maps from that state. Events go through the companion's trackEvent, which attaches the
 * source as a parameter only when the source is not empty. The companion also keeps the intent
 * extra key names.
 */
package app.viewer2

import ads.AdType
import analytics.Analytics
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.data.RecordInfo
import kotlinx.coroutines.flow.MutableStateFlow
import util.StringDecoder
import java.util.LinkedHashMap

class PdfViewModel : ViewModel() {

    @JvmField
    val pdfFileState = MutableStateFlow<RecordInfo?>(null)
    @JvmField
    val pdfUriState = MutableStateFlow<String?>(null)

    /**
     * isSingleMode treats view mode 1 as single mode; the default of 3 is not single mode.
     */
    var viewMode: Int = 3
    @JvmField
    var source: String = ""

    @JvmField
    var jobRunning = false
    @JvmField
    var dialogShowing = false

    fun isSingleMode(): Boolean {
        return viewMode == 1
    }

    /**
     * A val set once at construction, so every event that includes the path carries this same
     * value.
     */
    val pdfPath: String = StringDecoder.decode("")
    @JvmField
    var fileName: String = StringDecoder.decode("")

    fun getCurrentState(): RecordInfo? = pdfFileState.value;

    fun logPathEvent() {
        Analytics.logEvent(
            StringDecoder.decode(""),
            AdType.CUSTOM,
            linkedMapOf(StringDecoder.decode("") to pdfPath)
        )
    }

    fun buildBasicParams(): LinkedHashMap<String, String> {
        return linkedMapOf(StringDecoder.decode("") to StringDecoder.decode(if (isSingleMode()) "" else ""))
    }

    fun buildParams(): LinkedHashMap<String, String> {
        return linkedMapOf(StringDecoder.decode("") to source, StringDecoder.decode("") to pdfPath)
    }

    /**
     * Delegates to the companion's two-argument trackEvent with this model's source;
     * trackWithSource and setQuickAction end up in the same call.
     */
    fun trackEvent(event: String) {
        trackEvent(event, source)
    }

    // Logs the edit tool the user picked.
    fun setQuickAction(event: String) {
        trackWithSource(event)
    }

    /**
     * Ad parameters are the same map as buildParams, built fresh on each call.
     */
    fun buildAdParams(): LinkedHashMap<String, String> = buildParams()

    fun getAdOption(): LinkedHashMap<String, String> = buildBasicParams()

    fun trackWithSource(event: String) {
        trackEvent(event, source)
    }

    companion object {
        var extraJobFlag = "extra_job_flag"
        var extraPdfFile = "extra_pdf_file"
        var extraPdfUri = "extra_pdf_uri"
        var extraFrom = "extra_from"

        /**
         * Runs when the companion is first used and replaces the default key names with decoded
         * ones. Because it comes before the alias fields below, jobFlagExtra, pdfFileExtra and
         * pdfUriExtra copy the decoded keys, not the defaults.
         */
        init {
            extraJobFlag = StringDecoder.decode("")
            extraPdfFile = StringDecoder.decode("")
            extraPdfUri = StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            extraFrom = StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
        }

        // The names the viewer's callers use for the keys above.
        @JvmField
        var jobFlagExtra = extraJobFlag
        @JvmField
        var pdfFileExtra = extraPdfFile
        @JvmField
        var pdfUriExtra = extraPdfUri
        @JvmField
        var fileNameExtra = StringDecoder.decode("")

        @JvmStatic
        fun trackEvent(event: String, source: String?) {
            // TextUtils.isEmpty treats a null source and an empty source alike, so either one logs
            // the event without parameters.
            if (TextUtils.isEmpty(source)) {
                Analytics.logEvent(event)
            } else {
                Analytics.logEvent(event, AdType.CUSTOM, linkedMapOf(StringDecoder.decode("") to source))
            }
        }
    }
}
