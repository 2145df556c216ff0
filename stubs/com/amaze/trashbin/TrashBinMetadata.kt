// Stands in for the trash-bin library com.amaze.trashbin (not served): the list of files in the bin.
package com.amaze.trashbin

data class TrashBinMetadata(
    var config: TrashBinConfig,
    var totalSize: Long,
    var files: List<TrashBinFile>
)
