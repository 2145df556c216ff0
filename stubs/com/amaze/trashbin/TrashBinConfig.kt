// Stands in for the trash-bin library com.amaze.trashbin (not served): where the bin keeps its files and metadata.
package com.amaze.trashbin

import java.io.File

class TrashBinConfig(
    val basePath: String,
    val retentionDays: Int,
    val retentionBytes: Long,
    val retentionNumOfFiles: Int,
    val deleteRogueFiles: Boolean,
    val triggerCleanupAutomatically: Boolean
) {
    fun getTrashBinFilesDirectory(): String = basePath + File.separator + FILES_DIR

    fun getMetaDataFilePath(): String = basePath + File.separator + METADATA_FILE

    companion object {
        const val FILES_DIR = "files"
        const val METADATA_FILE = "metadata.json"
    }
}
