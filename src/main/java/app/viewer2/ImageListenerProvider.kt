/*
 * Runs the page-view update as a suspend function that takes a CoroutineScope, so any caller
 * expecting such a function can start it like a lambda.
 */
package app.viewer2

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import snapshot.Snapshot
import widget.ProgressDialog

// Shows a finished search on the main thread (the body is UpdatePageViewCoroutine).
class ImageListenerProvider(
    private val activity: PdfViewerPageActivity,
    private val snapshot: Snapshot?,
    private val dialog: ProgressDialog,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // coroutineScope returns only after the update and anything it launches have finished. The
        // cast lets the SuspendLambda stand in as a receiver-typed suspend block, which is why the
        // unchecked-cast warning is suppressed.
        coroutineScope(UpdatePageViewCoroutine(activity, snapshot, dialog, null) as suspend CoroutineScope.() -> Unit)
    }
}
