package app.viewer2

import ads.AdType
import analytics.Analytics
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.data.RecordInfo
import kotlinx.coroutines.flow.MutableStateFlow
import strings.StringDecoder
import java.util.LinkedHashMap

class PdfViewModel : ViewModel() {

    val pdfFileState = MutableStateFlow<RecordInfo?>(null)
    val pdfUriState = MutableStateFlow<String?>(null)

    var viewMode: Int = 3
    var source: String = ""

    var jobRunning = false
    var dialogShowing = false

    fun isSingleMode(): Boolean {
        return viewMode == 1
    }

    val pdfPath: String = StringDecoder.decode("")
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

    fun trackEvent(event: String) {
        trackEvent(event, source)
    }

    // Logs the edit tool the user picked.
    fun setQuickAction(event: String) {
        trackWithSource(event)
    }

    fun buildAdParams(): LinkedHashMap<String, String> = buildParams()

    fun getAdOption(): LinkedHashMap<String, String> = buildBasicParams()

    fun trackWithSource(event: String) {
        trackEvent(event, source)
    }

    companion object {
        @JvmField
        var jobFlagExtra = "extra_job_flag"
        @JvmField
        var pdfFileExtra = "extra_pdf_file"
        @JvmField
        var pdfUriExtra = "extra_pdf_uri"
        @JvmField
        var fileNameExtra = StringDecoder.decode("")
        var extraFrom = "extra_from"

        init {
            jobFlagExtra = StringDecoder.decode("")
            pdfFileExtra = StringDecoder.decode("")
            pdfUriExtra = StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            extraFrom = StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
        }

        @JvmStatic
        fun trackEvent(event: String, source: String?) {
            if (TextUtils.isEmpty(source)) {
                Analytics.logEvent(event)
            } else {
                Analytics.logEvent(event, AdType.CUSTOM, linkedMapOf(StringDecoder.decode("") to source))
            }
        }
    }
}
