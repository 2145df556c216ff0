package merging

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
 * State of the merging screen: the files to merge (in order, each with its password in `note`), the output
 * path (`label`), the merged file once written, and the progress animation (0..100, `progress`) whose end
 * emits true on `finished` (AnimationEndDispatcher case 1, AnimationEndCoroutine).
 */
class MergingViewModel : ViewModel() {

    var files: List<RecordInfo>? = null

    var label: String? = null

    var mergedFile: RecordInfo? = null

    var adUnit: String = StringDecoder.decode("")

    val progress = MutableStateFlow(0)

    val finished = MutableSharedFlow<Boolean>()

    val progressAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = AppConfig.instance.defaults.loading.progressDurationMs
        addUpdateListener { progress.value = it.animatedValue as Int }
        addListener(AnimationEndDispatcher(this@MergingViewModel, 1))
    }

    override fun onCleared() {
        progressAnimator.removeAllUpdateListeners()
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()
    }

    /** Writes the pages of all files, in order, into the output file; returns its record, or null on failure. */
    fun merge(): RecordInfo? {
        val inputs = files ?: return null
        val output = label ?: return null
        val merged = PDFDocument()
        val sources = ArrayList<Document>()
        try {
            for (file in inputs) {
                val source = Document.openDocument(file.subtitle ?: return null) as PDFDocument
                sources.add(source)
                if (source.needsPassword() && !source.authenticatePassword(file.note)) return null
                for (page in 0 until source.countPages()) {
                    merged.graftPage(-1, source, page)
                }
            }
            merged.save(output)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return null
        } finally {
            merged.destroy()
            sources.forEach { it.destroy() }
        }
        return UiUtils.createFileItem(output)
    }
}
