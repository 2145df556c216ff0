package app.pdf.files

import app.data.RecordInfo
import java.io.File
import kotlin.coroutines.Continuation

/** Coroutine body (for withContext from Java): deletes the documents' files and returns the deleted paths. */
class ScanFilesCoroutine(
    val items: List<*>,
    val fileUtils: FileUtils,
    continuation: Continuation<*>?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, cont: Any?): Any? =
        fileUtils.deleteFiles(items.map { File(if (it is RecordInfo) it.subtitle ?: "" else it.toString()) })
}
