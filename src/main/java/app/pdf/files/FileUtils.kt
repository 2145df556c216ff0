/*
 * Deletes, copies and moves local files and keeps the media index in step. moveFile tries a rename
 * first and, when that fails, falls back to copyFile and then deleteFiles, which also removes
 * matching media-store rows through the content resolver. After a successful move, scanFiles asks
 * the media scanner to index one path. All platform access goes through AppContext.get(), so that
 * context must be ready before any call.
 */
package app.pdf.files

import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore

import util.AppContext
import util.StringDecoder

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {
    // The name Java callers use for this object.
    @JvmField
    val DEFAULT: FileUtils = this

    /**
     * Deletes each file from disk, then removes media-store rows in one resolver call. It returns
     * only the paths whose disk delete succeeded, but every path goes into the resolver's
     * arguments, deleted or not.
     */
    fun deleteFiles(files: List<File>): ArrayList<String> {
        val paths = ArrayList<String>()
        val uris = ArrayList<String>()
        for (file in files) {
            try {
                val f = File(file.path)
                if (f.delete()) {
                    uris.add(file.path)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            paths.add(file.path)
        }

        // Appends one group of pieces per path, with a joining piece between groups but not after
        // the last one, in the same order as the argument array passed below.
        val selection = buildString {
            for ((index,_) in paths.withIndex()) {
                append(StringDecoder.decode(""))
                append(StringDecoder.decode(""))
                append(StringDecoder.decode(""))
                if (index != paths.size - 1) {
                    append(StringDecoder.decode(""))
                }
            }
        }

        // A failure here is only logged, so the disk deletes above still show up in the returned
        // list.
        try {
            AppContext.get()
                .contentResolver
                .delete(
                    MediaStore.Files.getContentUri(StringDecoder.decode("")),
                    selection,
                    paths.toTypedArray()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uris
    }

    @JvmStatic
    fun deleteUriFile(uri: Uri) {
        // Throws IllegalArgumentException for any scheme other than file, or for a null path,
        // before touching the disk.
        require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
        val path = uri.path
        require(path != null) { "Uri path is null: $uri" }
        File(path).delete()
    }

    /**
     * Copies the whole source through file channels from position zero. Returning from inside the
     * use blocks still closes all four streams and channels, and any exception gives false.
     */
    fun copyFile(from: File, to: File): Boolean {
        try {
            FileInputStream(from).use { fis ->
                FileOutputStream(to).use { fos ->
                    fis.channel.use { fic ->
                        fos.channel.use { foc ->
                            foc.transferFrom(fic, 0, fic.size())
                            return true
                        }
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun moveFile(from: String, to: String, copy: Boolean): Boolean {
        if (from == to) return true

        val oldFile = File(from)
        val newFile = File(to)
        // Moves only when the source exists and the target does not, so an existing target is
        // never overwritten; every other case returns false.
        if (oldFile.exists() && !newFile.exists()) {
            try {
                var success = oldFile.renameTo(newFile)
                if (!success) {
                    // Rename failed: copy the file, then remove the original.
                    success = copyFile(oldFile,newFile)
                    if (success) {
                        deleteFiles(listOf(oldFile))
                    }
                }
                if (success) {
                    // Scans the old path when copy is set and the new one otherwise; for example,
                    // moveFile("a", "b", false) scans b.
                    scanFiles(if (copy) arrayOf(from) else arrayOf(to))
                    return true
                }
            } catch (e: Exception) {

            }
        }
        return false
    }

    @JvmStatic
    fun scanFiles(paths: Array<String>) {
        val onScanCompleted: (String?, Uri?) -> Unit = { _, _ -> }
        val context = AppContext.get()
        // A null MIME-type array lets the scanner infer types from file extensions. The scan runs
        // asynchronously, and the empty callback ignores its result.
        MediaScannerConnection.scanFile(context, paths, null, onScanCompleted)
    }
}
