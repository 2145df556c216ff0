/*
 * Pairs a trash-bin file with a mutable selection flag.
 */
package app.recycle

import com.amaze.trashbin.TrashBinFile

import util.StringDecoder

class TrashBinItemState(
    @JvmField
    val file: TrashBinFile
) {
    @JvmField
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrashBinItemState) return false
        if (file != other.file) return false
        return selected == other.selected
    }

    /**
     * Both fields feed equality and the hash, so toggling selected changes the hash of an instance
     * already held in a hash set.
     */
    override fun hashCode(): Int = file.hashCode() * 31 + selected.hashCode()

    override fun toString(): String =
        StringDecoder.decode("") + file + StringDecoder.decode("") + selected + ')'
}
