/*
 * Runs the merge on the IO dispatcher, stores its record, and on success marks it accessed and
 * puts it into FlowStore; the progress animator is adjusted either way.
 */
package merging

import app.pdf.files.FlowStore
import app.util.UiUtils
import com.pelvivik.scanner.ui.merge.loading.MergingPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringDecoder
import kotlin.coroutines.Continuation

/** Merges the files on the IO dispatcher, records the result, then lets the progress animation finish. */
class MergingCoroutine(
    private val activity: MergingPageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // The blocking file work stays off the caller's thread.
        val record = withContext(Dispatchers.IO) { viewModel.merge() }
        // Stored even when null, so later steps see that the merge failed.
        viewModel.mergedFile = record
        if (record != null) {
            UiUtils.markAccessed(record)
            FlowStore.DEFAULT.put(StringDecoder.decode(""), true, record)
        }
        UiUtils.adjustProgressAnimator(viewModel.progressAnimator)
    }
}
