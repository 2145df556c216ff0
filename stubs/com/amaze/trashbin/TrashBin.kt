// Stands in for the trash-bin library com.amaze.trashbin (not served): moves files into a bin folder, lists them,
// restores them and deletes them for good. The caller's callbacks do the file moves and deletes, as in the library;
// the bin keeps its list in a JSON metadata file under the configured base path.
package com.amaze.trashbin

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class TrashBin(
    var trashConfig: TrashBinConfig,
    private val deletePermanentlyCallback: ((String) -> Boolean)? = null
) {
    private val lock = Any()

    fun getConfig(): TrashBinConfig = trashConfig

    fun getTrashBinMetadata(): TrashBinMetadata = synchronized(lock) {
        val files = readFiles()
        TrashBinMetadata(trashConfig, files.sumOf { it.sizeBytes }, files)
    }

    /** Moves [files] into the bin: [moveCallback] (original path, path in the bin) does the move. */
    fun moveToBin(files: List<TrashBinFile>, doTriggerCleanup: Boolean, moveCallback: (String, String) -> Boolean): Boolean =
        synchronized(lock) {
            File(trashConfig.getTrashBinFilesDirectory()).mkdirs()
            val list = readFiles().toMutableList()
            var all = true
            for (file in files) {
                val deleted = file.getDeletedPath(trashConfig)
                if (moveCallback(file.path, deleted)) {
                    list.removeAll { it.fileName == file.fileName }
                    list.add(file.copy(deleteTime = file.deleteTime ?: (System.currentTimeMillis() / 1000)))
                } else {
                    all = false
                }
            }
            writeFiles(list)
            if (doTriggerCleanup) triggerCleanup()
            all
        }

    /** Moves [files] back to their original paths: [moveCallback] (path in the bin, original path) does the move. */
    fun restore(files: List<TrashBinFile>, doTriggerCleanup: Boolean, moveCallback: (String, String) -> Boolean): Boolean =
        synchronized(lock) {
            val list = readFiles().toMutableList()
            var all = true
            for (file in files) {
                File(file.path).parentFile?.mkdirs()
                if (moveCallback(file.getDeletedPath(trashConfig), file.path)) {
                    list.removeAll { it.fileName == file.fileName }
                } else {
                    all = false
                }
            }
            writeFiles(list)
            if (doTriggerCleanup) triggerCleanup()
            all
        }

    /** Deletes [files] from the bin for good: [deleteCallback] (path in the bin) does the delete. */
    fun deletePermanently(files: List<TrashBinFile>, deleteCallback: (String) -> Boolean, doTriggerCleanup: Boolean): Boolean =
        synchronized(lock) {
            val list = readFiles().toMutableList()
            var all = true
            for (file in files) {
                if (deleteCallback(file.getDeletedPath(trashConfig))) {
                    list.removeAll { it.fileName == file.fileName }
                } else {
                    all = false
                }
            }
            writeFiles(list)
            if (doTriggerCleanup) triggerCleanup()
            all
        }

    /** Drops files older than the retention days, and the oldest ones beyond the size and count limits. */
    fun triggerCleanup(): Boolean = synchronized(lock) {
        val now = System.currentTimeMillis() / 1000
        val keep = readFiles().sortedByDescending { it.deleteTime ?: 0L }.toMutableList()
        val drop = ArrayList<TrashBinFile>()
        val it = keep.iterator()
        var size = 0L
        var count = 0
        while (it.hasNext()) {
            val file = it.next()
            val age = now - (file.deleteTime ?: now)
            size += file.sizeBytes
            count++
            if ((trashConfig.retentionDays > 0 && age > trashConfig.retentionDays * 86400L) ||
                (trashConfig.retentionBytes > 0 && size > trashConfig.retentionBytes) ||
                (trashConfig.retentionNumOfFiles > 0 && count > trashConfig.retentionNumOfFiles)
            ) {
                drop.add(file)
                it.remove()
            }
        }
        for (file in drop) {
            val path = file.getDeletedPath(trashConfig)
            deletePermanentlyCallback?.invoke(path) ?: File(path).deleteRecursively()
        }
        writeFiles(keep)
        drop.isNotEmpty()
    }

    private fun readFiles(): List<TrashBinFile> {
        val meta = File(trashConfig.getMetaDataFilePath())
        if (!meta.exists()) return emptyList()
        return try {
            val array = JSONObject(meta.readText()).getJSONArray(KEY_FILES)
            (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                TrashBinFile(
                    o.getString(KEY_NAME),
                    o.getBoolean(KEY_DIR),
                    o.getString(KEY_PATH),
                    o.getLong(KEY_SIZE),
                    if (o.has(KEY_TIME)) o.getLong(KEY_TIME) else null
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun writeFiles(files: List<TrashBinFile>) {
        val array = JSONArray()
        for (file in files) {
            val o = JSONObject()
            o.put(KEY_NAME, file.fileName)
            o.put(KEY_DIR, file.isDirectory)
            o.put(KEY_PATH, file.path)
            o.put(KEY_SIZE, file.sizeBytes)
            file.deleteTime?.let { o.put(KEY_TIME, it) }
            array.put(o)
        }
        val meta = File(trashConfig.getMetaDataFilePath())
        meta.parentFile?.mkdirs()
        meta.writeText(JSONObject().put(KEY_FILES, array).put(KEY_TOTAL, files.sumOf { it.sizeBytes }).toString())
    }

    private companion object {
        const val KEY_FILES = "files"
        const val KEY_TOTAL = "totalSize"
        const val KEY_NAME = "fileName"
        const val KEY_DIR = "isDirectory"
        const val KEY_PATH = "path"
        const val KEY_SIZE = "sizeBytes"
        const val KEY_TIME = "deleteTime"
    }
}
