// Stands in for the trash-bin library com.amaze.trashbin (not served): one file kept in the bin.
package com.amaze.trashbin

import java.io.File

data class TrashBinFile(
    val fileName: String,
    val isDirectory: Boolean,
    val path: String,
    val sizeBytes: Long,
    var deleteTime: Long? = null
) {
    /** Where the file lies while it is in the bin. */
    fun getDeletedPath(config: TrashBinConfig): String =
        config.getTrashBinFilesDirectory() + File.separator + fileName
}
