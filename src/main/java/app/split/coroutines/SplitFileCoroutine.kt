package app.split.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** The split job (run on the IO dispatcher by LaunchSplitCoroutine): writes the file, then SplitResultCoroutine
 *  records it and resumes the waiting continuation with it. */
class SplitFileCoroutine(
    private val viewModel: SplittingViewModel,
    private val continuation: CancellableContinuation<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val record = try {
            viewModel.split()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        }
        viewModel.resultFile = record
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(
            block = SplitResultCoroutine(record, viewModel, continuation, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
