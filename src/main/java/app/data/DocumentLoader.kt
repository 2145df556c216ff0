/*
 * Gathers the device's PDFs and office documents into lists grouped by type. load queries the
 * MediaStore files table with the projection and selection taken from its DocumentQuery argument,
 * turns each usable row into a RecordInfo and sorts it by the type code DocumentTypes derives from
 * the mime type. PDFs are opened with MuPDF to record whether they need a password. It then unzips
 * a bundled sample archive once, tracked by a KeyValueStore flag, and adds the extracted files
 * when storage permission is held. Query failures and I/O failures during extraction are caught,
 * leaving lists empty or partial instead of aborting the load.
 */
package app.data

import android.provider.MediaStore
import android.text.TextUtils
import app.data.DocumentQuery as MultiHolder
import app.pdf.files.KeyValueStore
import app.permission.StoragePermissionManager
import com.artifex.mupdf.fitz.Document
import util.AppContext
import util.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.random.Random

object DocumentLoader {

    /**
     * Nothing in the body suspends or switches dispatcher, so the caller's context decides which
     * thread runs this query, file checks, MuPDF opens and unzip.
     */
    suspend fun load(keys: MultiHolder): Map<Int, List<RecordInfo>> {
        // all receives every accepted record, and the other four lists hold subsets that share the
        // same RecordInfo instances with it.
        val all = mutableListOf<RecordInfo>()
        val pdf = mutableListOf<RecordInfo>()
        val doc = mutableListOf<RecordInfo>()
        val xls = mutableListOf<RecordInfo>()
        val ppt = mutableListOf<RecordInfo>()

        try {
            val cr = AppContext.get().contentResolver
            // Selection arguments and sort order are null, so the selection from joinParts must
            // carry its own values, and rows come in the provider's default order; a null cursor
            // skips the block, and use closes the cursor even when reading throws.
            cr.query(
                MediaStore.Files.getContentUri(StringDecoder.decode("")),
                keys.projection,
                keys.joinParts(),
                null,
                null
            )?.use { c ->
                try {
                    // getColumnIndexOrThrow throws when the projection lacks a column; the catch
                    // below then ends the scan with every list still empty, because the indices
                    // are resolved before any row is read.
                    val id = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                    val name = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                    val data = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                    val lastModified = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                    val size = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                    val mime = c.getColumnIndexOrThrow(StringDecoder.decode(""))

                    // Rows without a mime type are dropped, as are rows whose path is not an
                    // existing regular file, so index entries for deleted files never reach the
                    // lists.
                    while (c.moveToNext()) {
                        val mimeStr = c.getString(mime)
                        if (mimeStr.isNullOrBlank()) continue
                        val filePath = c.getString(data)
                        val fileId = c.getLong(id)
                        val file = File(filePath)
                        if (!file.isFile) continue
                        // The display name comes from keys.extractFileName, which is given both
                        // the name column and the path.
                        val record = RecordInfo(
                            fileId,
                            keys.extractFileName(c.getString(name), filePath),
                            filePath,
                            c.getLong(lastModified),
                            c.getLong(size),
                            mimeStr
                        )

                        // The code picks the sub-list; codes outside the four document types, such
                        // as text or unknown, leave the record only in all.
                        val typeCode = DocumentTypes.getFileTypeCode(mimeStr)
                        when (typeCode) {
                            DocumentTypes.TYPE_PDF -> {
                                // A PDF that MuPDF cannot open keeps needsPassword false; destroy
                                // frees the native document right after the check, which costs one
                                // open per PDF row.
                                var needsPassword = false
                                if (!TextUtils.isEmpty(filePath)) {
                                    var mupdfDoc: Document? = null
                                    try {
                                        mupdfDoc = Document.openDocument(filePath)
                                    } catch (ignored: Exception) {}
                                    needsPassword = mupdfDoc?.needsPassword() ?: false
                                    mupdfDoc?.destroy()
                                }
                                // completed carries the password flag for PDFs, while records in
                                // the other branches keep whatever RecordInfo sets by default.
                                record.completed = needsPassword
                                pdf.add(record)
                            }
                            DocumentTypes.TYPE_WORD -> doc.add(record)
                            DocumentTypes.TYPE_EXCEL -> xls.add(record)
                            DocumentTypes.TYPE_POWERPOINT -> ppt.add(record)
                        }
                        all.add(record)
                    }
                } catch (e: Exception) {
                    // An exception inside the row loop stops the scan but keeps the records
                    // already collected.
                    e.printStackTrace()
                }
            }
        } catch (ignored: Exception) {}

        // Unzip the bundled sample files unless that already succeeded
        val copyDoneStore = KeyValueStore(StringDecoder.decode(""), false)
        // Extraction runs while the stored flag is false, its default; a failed attempt stores
        // false, and an IOException from opening the asset stores nothing, so either way the next
        // load tries again.
        if (copyDoneStore.readAll() == false) {
            try { // hidden text, empty here: the sample files' asset name, so no samples are unzipped
                val ctx = AppContext.get()
                val extractDir = File(ctx.filesDir, StringDecoder.decode(""))
                val zipStream = ctx.assets.open(StringDecoder.decode(""))
                val unzipAll = mutableListOf<File>()
                var zis: ZipInputStream? = null
                // succeeded becomes true only when every entry was copied without an IOException;
                // the finally block closes both streams in either case.
                val succeeded = try {
                    zis = ZipInputStream(zipStream)
                    var entry: ZipEntry? = zis.nextEntry
                    if (!extractDir.exists()) extractDir.mkdirs()
                    while (entry != null) {
                        // Entry names are joined to extractDir as given, and FileOutputStream
                        // truncates an existing file, so a retry overwrites files left by an
                        // earlier partial run.
                        val outFile = File(extractDir, entry!!.name)
                        if (outFile.isDirectory) {
                            outFile.mkdirs()
                        } else {
                            FileOutputStream(outFile).use { fos ->
                                val buf = ByteArray(2048)
                                var len: Int
                                // Copies in 2048-byte chunks; read returns -1 at the end of the
                                // current entry, not of the archive, which ends this loop and lets
                                // nextEntry move on.
                                do {
                                    len = zis.read(buf)
                                    if (len <= 0) break
                                    fos.write(buf, 0, len)
                                } while (true)
                                fos.flush()
                                unzipAll.add(outFile)
                            }
                        }
                        entry = zis.nextEntry
                    }
                    true
                } catch (ignored: IOException) {
                    false
                } finally {
                    try {
                        zis?.close()
                        zipStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Storing true is what stops later loads from unzipping again.
                copyDoneStore.putAny(succeeded)
            } catch (e: IOException) {}
        }

        // Add the extracted sample files
        if (copyDoneStore.readAll() == true &&
            StoragePermissionManager.hasStoragePermission(AppContext.get())
        ) {
            val ctx = AppContext.get()
            val sampleDir = File(ctx.filesDir, StringDecoder.decode(""))
            // listFiles returns null when the directory is missing or unreadable, which skips this
            // section, and the isFile check below ignores subdirectories.
            val pakFiles = sampleDir.listFiles()
            if (pakFiles != null) {
                for (pak in pakFiles) {
                    if (pak.isFile) {
                        val filePath = pak.path
                        // The mime type comes from the file extension alone, and an unknown
                        // extension gives an empty string.
                        val mimeStr = DocumentTypes.getMimeType(filePath) ?: ""
                        // These files have no MediaStore id, so one is made from the clock plus a
                        // random value from 1000 to 9999; a clock of 1_000_000 ms gives an id from
                        // 1_001_000 to 1_009_999.
                        val recordId = System.currentTimeMillis() + Random.nextLong(1000L, 10000L)
                        // Unlike the MediaStore branch, which checks PDFs only, this password
                        // check runs for every file, before the support filter below.
                        var needsPassword = false
                        if (!TextUtils.isEmpty(filePath)) {
                            var mupdfDoc: Document? = null
                            try {
                                mupdfDoc = Document.openDocument(filePath)
                            } catch (ignored: Exception) {}
                            needsPassword = mupdfDoc?.needsPassword() ?: false
                            mupdfDoc?.destroy()
                        }
                        val record = RecordInfo(
                            recordId,
                            pak.name,
                            pak.path,
                            pak.lastModified(),
                            pak.length(),
                            mimeStr,
                            completed = needsPassword
                        )

                        // Files with unsupported mime types are still opened above but are kept
                        // out of every list.
                        if (DocumentTypes.isSupportedMime(mimeStr)) {
                            all.add(record)
                            val typeCode = DocumentTypes.getFileTypeCode(mimeStr)
                            when (typeCode) {
                                DocumentTypes.TYPE_PDF -> pdf.add(record)
                                DocumentTypes.TYPE_WORD -> doc.add(record)
                                DocumentTypes.TYPE_EXCEL -> xls.add(record)
                                DocumentTypes.TYPE_POWERPOINT -> ppt.add(record)
                            }
                        }
                    }
                }
            }
        }

        // Keys 1 to 4 equal DocumentTypes.TYPE_PDF through TYPE_POWERPOINT, so a type code can
        // look up its list directly; key 0 holds the combined list.
        return mapOf(
            0 to all,
            1 to pdf,
            2 to doc,
            3 to xls,
            4 to ppt
        )
    }
}
