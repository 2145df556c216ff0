package extractor

import com.pelvivik.scanner.core.PDFApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Reloads the document lists of the main view model.
class ExtractTask(
    @Suppress("unused") private val extractor: PdfExtractor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PDFApplication.mainViewModel.loadFiles()
    }
}
