/*
 * Resolves the document for the loading screen and returns its RecordInfo, or null on failure.
 * When the intent carries no Uri it defers to LoadingViewModel.loadDocument; otherwise it copies
 * the Uri's content to the path given in another extra, deletes the source, requests a media scan,
 * builds the record and starts PrefetchCoroutine.
 */
package app.loading

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.data.RecordInfo
import app.pdf.files.FileUtils
import app.util.UiUtils
import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity
import common.AppContext
import common.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

suspend fun loadDocumentCoroutine(activity: LoadingPageActivity): RecordInfo? {

    val viewModel = activity.viewModel

    val intent = activity.intent

    // The safe cast makes a missing extra, or a Parcelable that is not a Uri, fall through to the
    // view model path.
    val uri = intent.getParcelableExtra<Parcelable>(LoadingViewModel.uriExtraKey) as? Uri

    if (uri == null) return viewModel.loadDocument(intent)

    val filePath = intent.getStringExtra(StringDecoder.decode("")) ?: return null

    val context = AppContext.get()

    // Only a freshly copied file counts as loaded; an existing target file yields null.
    var success = false

    val destinationFile = File(filePath)

    if (!destinationFile.exists()) {

        try {
            // If openInputStream returns null, the !! throws inside the try, so that case also
            // returns null; use closes both streams even when the copy throws.
            context.contentResolver.openInputStream(uri).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    inputStream!!.copyTo(outputStream, 8192)
                }
            }
        }

        catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        FileUtils.deleteUriFile(uri)

        FileUtils.scanFiles(arrayOf(destinationFile.absolutePath))

        success = true

    }

    if (!success) return null

    val record = UiUtils.createFileItem(filePath) ?: return null

    // Prefetch is launched but not awaited, so the record returns at once while PrefetchCoroutine
    // keeps running in viewModelScope.
    viewModel.viewModelScope.launch(block = PrefetchCoroutine(record, null) as suspend CoroutineScope.() -> Unit)

    return record
}

/** The loading screen's document job as a coroutine body (run with async by LoadingPageCoroutine). */
class LoadDocumentCoroutine(
    private val activity: LoadingPageActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> RecordInfo? {
    override suspend fun invoke(scope: CoroutineScope): RecordInfo? = loadDocumentCoroutine(activity)
}
