package merging

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reports the end of the merging screen's progress animation on MergingViewModel.finished. */
class AnimationEndCoroutine(
    private val viewModel: MergingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.finished.emit(true)
    }
}
