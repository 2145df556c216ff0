package app.trash

import java.io.File

/** Deletes one file of the bin for good and notes its path in [deleted]. */
class DeleteResultCallback(val deleted: MutableList<Any?>) : (String) -> Boolean {
    override fun invoke(path: String): Boolean {
        val gone = File(path).deleteRecursively()
        if (gone) deleted.add(path)
        return gone
    }
}
