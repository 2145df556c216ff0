package main

import app.pdfviewer.DocumentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// First load of the device's documents into the main view model.
class ViewModelLoadJob(
    private val viewModel: DocumentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadFiles()
    }
}
