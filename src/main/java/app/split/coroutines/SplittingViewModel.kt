package app.split.coroutines

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModel
import app.data.RecordInfo
import app.loading.AnimationEndDispatcher
import app.util.UiUtils
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import config.AppConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import strings.StringDecoder

/**
 * State of the splitting screen: the source file (password in `note`), the output path (`fileName`), the page
 * indexes to copy (`selectedPages`), the written file (`resultFile`, `currentRecord`), and the progress
 * animation (0..100 on `statusFlow`) whose end emits true on `progressFlow`.
 */
class SplittingViewModel : ViewModel() {

    var sourceFile: RecordInfo? = null

    var fileName: String? = null

    var selectedPages: List<*>? = null

    var resultFile: RecordInfo? = null

    @JvmField
    var currentRecord: RecordInfo? = null

    @JvmField
    var adUnit: String = StringDecoder.decode("")

    @JvmField
    val progressFlow = MutableSharedFlow<Boolean>()

    @JvmField
    val statusFlow = MutableStateFlow(0)

    @JvmField
    val progressAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = AppConfig.instance.defaults.loading.progressDurationMs
        addUpdateListener { statusFlow.value = it.animatedValue as Int }
        addListener(AnimationEndDispatcher(this@SplittingViewModel, 2))
    }

    override fun onCleared() {
        progressAnimator.removeAllUpdateListeners()
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()
    }

    /** Copies the selected pages (indexes from 0), in order, into the output file; its record, or null on failure. */
    fun split(): RecordInfo? {
        val source = sourceFile?.subtitle ?: return null
        val output = fileName ?: return null
        val pages = selectedPages ?: return null
        val document = Document.openDocument(source) as PDFDocument
        val result = PDFDocument()
        try {
            if (document.needsPassword() && !document.authenticatePassword(sourceFile?.note)) return null
            for (page in pages) {
                val index = (page as? Number)?.toInt() ?: page.toString().toInt()
                result.graftPage(-1, document, index)
            }
            result.save(output)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return null
        } finally {
            result.destroy()
            document.destroy()
        }
        return UiUtils.createFileItem(output)
    }
}
