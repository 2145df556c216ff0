package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then closes the current guide and shows it again without logging.
internal class DismissDelayCoroutine internal constructor(
    private val owner: FeedbackDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(40L)
        owner.dialog?.dismiss()
        owner.showDialog(false)
    }
}
