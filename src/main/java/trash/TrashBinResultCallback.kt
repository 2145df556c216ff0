package trash

import app.pdf.files.FileUtils
import app.util.UiUtils

/**
 * Moves one file for the bin (from, to) and notes it in [result]: kind 0 moves into the bin (the media index
 * forgets the old path), kind 1 restores (the media index learns the restored path, a row for it goes to [result]).
 */
class TrashBinResultCallback(val result: Any?, val kind: Int) : (String, String) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(from: String, to: String): Boolean {
        val moved = FileUtils.moveFile(from, to, kind == 0)
        if (moved) {
            val list = result as? MutableList<Any?>
            if (kind == 0) list?.add(from) else UiUtils.createFileItem(to)?.let { list?.add(it) }
        }
        return moved
    }
}
