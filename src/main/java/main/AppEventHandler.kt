package main

import app.pdfviewer.DocumentViewModel

// Turns file events into a reload of the document lists.
class AppEventHandler {
    fun onFilesChanged(viewModel: DocumentViewModel) {
        viewModel.loadFiles()
    }
}
