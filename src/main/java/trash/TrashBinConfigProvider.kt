/*
 * Owns the single lazily built TrashBin and moves document records into it. getTrashBin creates
 * the bin on first use, under a lock. loadFiles turns each RecordInfo path into a TrashBinFile and
 * calls moveToBin with TrashBinResultCallback in move-in mode (kind 0). DeleteCallback is what the
 * bin calls to erase a path.
 */
package trash

import app.data.RecordInfo
import com.amaze.trashbin.TrashBin
import com.amaze.trashbin.TrashBinConfig
import com.amaze.trashbin.TrashBinFile
import com.pelvivik.scanner.core.PDFApplication
import strings.StringDecoder
import java.io.File

/** The app's recycle bin: one TrashBin in the app's files folder, keeping deleted documents for 30 days. */
object TrashBinConfigProvider {
    @JvmField
    val companion: TrashBinConfigProvider = this

    private var bin: TrashBin? = null

    @JvmStatic
    @Synchronized
    fun getTrashBin(): TrashBin? {
        // Synchronized, so two threads that arrive first together still create only one bin.
        if (bin == null) {
            val base = File(PDFApplication.appContext.noBackupFilesDir, StringDecoder.decode(""))
            bin = TrashBin(
                TrashBinConfig(base.absolutePath, RETENTION_DAYS, Long.MAX_VALUE, Int.MAX_VALUE, false, true),
                DeleteCallback()
            )
        }
        return bin
    }

    @JvmStatic
    fun getConfig(): TrashBinConfig? = getTrashBin()?.trashConfig

    /** Moves the documents of [records] into the bin, then tells [callback] whether all of them went. */
    @JvmStatic
    fun loadFiles(records: List<*>, callback: (Boolean) -> Unit) {
        val trashBin = getTrashBin()
        // The bin is always set after getTrashBin, so this branch only guards the nullable return
        // type.
        if (trashBin == null) {
            callback(false)
            return
        }
        val folder = File(trashBin.trashConfig.getTrashBinFilesDirectory())
        // Deletion time in seconds, for example 1234567 ms becomes 1234.
        val now = System.currentTimeMillis() / 1000
        // Entries that are not RecordInfo, or that have a null subtitle, are dropped without
        // notice.
        val files = records.filterIsInstance<RecordInfo>().mapNotNull { record ->
            val file = File(record.subtitle ?: return@mapNotNull null)
            var name = file.name
            // A name already in the bin gets the current millis added: a.pdf becomes
            // a_<millis>.pdf, and a name with no extension gets no dot.
            if (File(folder, name).exists()) {
                name = file.nameWithoutExtension + "_" + System.currentTimeMillis() +
                    (if (file.extension.isEmpty()) "" else "." + file.extension)
            }
            TrashBinFile(name, file.isDirectory, file.path, file.length(), now)
        }
        // The callback receives moveToBin's own boolean result.
        callback(trashBin.moveToBin(files, true, TrashBinResultCallback(ArrayList<Any>(), 0)))
    }

    private class DeleteCallback : (String) -> Boolean {
        /**
         * deleteRecursively keeps deleting after a failure and returns true only if everything was
         * removed.
         */
        override fun invoke(path: String): Boolean = File(path).deleteRecursively()
    }

    private const val RETENTION_DAYS = 30
}
