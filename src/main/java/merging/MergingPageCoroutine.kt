/*
 * Copies every value of the view model's progress flow into the progress bar.
 */
package merging

import app.ui.binding.ProgressBinding
import com.pelvivik.scanner.ui.merge.loading.MergingPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the progress of the merging animation in the progress bar. */
class MergingPageCoroutine(
    private val activity: MergingPageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A StateFlow delivers its current value first and never completes, so this runs until the
        // scope is cancelled.
        activity.viewModel.progress.collect { value ->
            (activity.getBinding() as ProgressBinding).progressBar.progress = value
        }
    }
}
