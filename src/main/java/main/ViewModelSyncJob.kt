package main

import app.pdfviewer.DocumentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Loads the stored per-document records (pages, settings) from the database into the main view model.
class ViewModelSyncJob(
    private val viewModel: DocumentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPagesFromDatabase()
    }
}
