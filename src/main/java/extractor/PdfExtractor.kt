package extractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// Runs the rescan of the device's documents, one at a time.
class PdfExtractor {
    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        @JvmStatic
        val instance: PdfExtractor by lazy { PdfExtractor() }
    }
}
