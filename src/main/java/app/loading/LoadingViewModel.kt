/*
 * Holds the loading screen's state as flows and fields: a progress value, an integer state, a
 * retry count, label and message text, and a shared flow of events. A ValueAnimator counts from 0
 * to 100 over the configured duration and writes each frame into progress. loadDocument builds a
 * document from the intent's extras on the IO dispatcher, saves it as a record, starts a prefetch
 * and releases the native page and document.
 */
package app.loading

import android.animation.ValueAnimator
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.RecordInfo
import app.quarevel.DocumentCore
import app.quarevel.ImagesToPdfLambda
import common.StringDecoder
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paper.PageSize

class LoadingViewModel : ViewModel() {

    companion object {

        var uriExtraKey: String = StringDecoder.decode("")

    }

    @JvmField
    var selectedPage: RecordInfo? = null

    @JvmField
    val progress = MutableStateFlow(0)

    val state = MutableStateFlow(0x0)

    var attempts = 0x3

    @JvmField
    var label: String = StringDecoder.decode("")

    var message: String = ""

    @JvmField
    val events = MutableSharedFlow<Any>()

    /**
     * AnimationEndDispatcher receives this animator's lifecycle callbacks together with this view
     * model.
     */
    @JvmField
    val progressAnimator: ValueAnimator = ValueAnimator.ofInt(0x0, 0x64).apply {

        duration = AppConfig.instance.defaults.loading.progressDurationMs

        addUpdateListener { progress.value = it.animatedValue as Int }

        addListener(AnimationEndDispatcher(this@LoadingViewModel, 0))

    }

    /**
     * Listeners are removed before cancel(), so cancelling delivers no cancel or end callback to
     * AnimationEndDispatcher once the model is cleared.
     */
    override fun onCleared() {

        progressAnimator.removeAllUpdateListeners()

        progressAnimator.removeAllListeners()

        progressAnimator.cancel()

    }

    suspend fun loadDocument(intent: Intent): RecordInfo? {
        val paths = intent.getSerializableExtra(StringDecoder.decode("")) as? List<String>
        val outputName = intent.getStringExtra(StringDecoder.decode(""))
        // A missing page size extra falls back to PageSize.DEFAULT.
        val pageSize = (intent.getSerializableExtra(StringDecoder.decode("")) ?: PageSize.DEFAULT) as PageSize

        val core = DocumentCore()

        val result = withContext(Dispatchers.IO, ImagesToPdfLambda(core, paths, pageSize, null) as suspend CoroutineScope.() -> DocumentCore)

        val record = result.saveRecord(outputName)

        if (record != null) {
            viewModelScope.launch(block = PrefetchCoroutine(record, null) as suspend CoroutineScope.() -> Unit)
        }

        // Destroyed after saveRecord, whether or not a record was produced, so saving must come
        // first.
        result.page?.destroy()
        result.document?.destroy()

        return record
    }
}
