/*
 * Collects the file watcher's changed paths and, for each emission, asks the handler to reload the
 * view model's files.
 */
package main

import app.pdfviewer.DocumentViewModel
import kotlinx.coroutines.CoroutineScope
import tracking.ServiceLocator
import kotlin.coroutines.Continuation

// Reloads the document lists whenever the file watcher reports a change.
class ViewModelWatchJob(
    private val viewModel: DocumentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no listener set the job ends at once and nothing is watched.
        val listener = ServiceLocator.listener ?: return
        listener.changedPaths.collect {
            ServiceLocator.handler?.onFilesChanged(viewModel)
        }
    }
}
