/*
 * Turns a URI and its MIME type into a RecordInfo describing a readable local file, or null. The
 * invoke operator picks a reader by the URI scheme. One reader takes the path straight from the
 * URI. The other handles supported MIME types only, trying several ways in turn to find a path: a
 * Downloads lookup by id, a column read through the URI and joined to the public Downloads folder,
 * a media URI column, and finally a regex strip of the decoded URI text.
 */
package app.pdf.files

import android.content.Context
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.data.DocumentTypes
import app.data.RecordInfo
import com.pelvivik.scanner.core.PDFApplication
import java.io.File
import kotlin.random.Random

class FileInfoLoader(private val uri:Uri?, private val helper: FileInfoHelper, private val mime:String) {

    /**
     * A null URI, or a scheme matching neither branch, yields null.
     */
    suspend operator fun invoke(): RecordInfo? = when(uri?.scheme) {

        strings.StringDecoder.decode("") -> uri?.let { getFromContentUri(PDFApplication.appContext, it, mime) }

        strings.StringDecoder.decode("") -> uri?.let { getFromFileUri(it, mime) }

        else -> null
    }

}

// Reads a single column of the first row, or null when there is none.
private fun Uri.cursor(context: Context, name:String): String? = context.contentResolver.let { contentResolver ->
    contentResolver.query(this, arrayOf(name), null, null, null)?.use {cursor->
        if(cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(name)) else null
    }
}

/**
 * Each later lookup runs only while name is still blank, so the earliest one that yields text
 * wins. Every lookup swallows its exceptions, so a failure just moves on to the next.
 */
private suspend fun getFromContentUri(context: Context, uri: Uri, mime: String): RecordInfo? =
    if(DocumentTypes.isSupportedMime(mime)) {
        var name: String? = null
        val isDocUri = DocumentsContract.isDocumentUri(context, uri)
        // The Downloads lookup applies only to document URIs from FileInfoHelper's authority on
        // API 29 or newer.
        val isMediaDoc = isDocUri && FileInfoHelper.authority == uri.authority
        if(isDocUri && isMediaDoc && Build.VERSION.SDK_INT >= 29){
            try{
                // Takes the second part of the split document id. An id without the separator
                // throws, and the catch below absorbs it.
                val guid = DocumentsContract.getDocumentId(uri).split(strings.StringDecoder.decode(""))[1]
                // The id is escaped with sqlEscapeString before it is joined into the selection
                // text.
                context.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, strings.StringDecoder.decode("") + DatabaseUtils.sqlEscapeString(guid), null, null)?.use {
                    if(it.moveToFirst()) {
                        name = it.getString(it.getColumnIndexOrThrow(strings.StringDecoder.decode("")))
                    }
                }
            }catch(e:Exception){
                strings.StringDecoder.decode("")
                e.toString()
            }
            if(name.isNullOrBlank()) {
                val fileName = try { uri.cursor(context, strings.StringDecoder.decode("")) }
                catch(e:Exception) {
                    strings.StringDecoder.decode("")
                    e.toString()
                    null
                }
                // A blank column value leaves name null instead of pointing at the Downloads
                // folder itself.
                name = if(fileName.isNullOrBlank()) null
                else File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName).absolutePath
            }
        }
        strings.StringDecoder.decode("")
        uri.toString()
        strings.StringDecoder.decode("")
        uri.authority
        strings.StringDecoder.decode("")
        if(name.isNullOrBlank()){
            name = try{
                val fileUri = try {
                    // getMediaUri is tried only for document URIs on API 29 or newer; if it
                    // throws, the original URI is read instead.
                    if(Build.VERSION.SDK_INT >= 29 && DocumentsContract.isDocumentUri(context, uri)) MediaStore.getMediaUri(context, uri) else uri
                }catch(e:Exception){
                    uri
                }
                fileUri!!.cursor(context, strings.StringDecoder.decode(""))
            }catch(e:Exception){
                strings.StringDecoder.decode("")
                e.toString()
                null
            }
            strings.StringDecoder.decode("")
            uri.toString()
            strings.StringDecoder.decode("")
            uri.authority
            strings.StringDecoder.decode("")
        }
        if(name.isNullOrBlank()){
            try{
                // As a last resort, the decoded URI text with the first regex match removed is
                // taken as a path. It is unchecked until the File test below.
                name = Regex(strings.StringDecoder.decode("")).replaceFirst(Uri.decode(uri.toString()), "")
            }catch(e:Exception){
                strings.StringDecoder.decode("")
                e.toString()
            }
            strings.StringDecoder.decode("")
            uri.toString()
            strings.StringDecoder.decode("")
            uri.authority
            strings.StringDecoder.decode("")
        }
        val info = try {
            // The record needs a path that exists, is a regular file and is readable. startTime
            // gets the modification time, endTime the length, and sourceUrl the MIME type. The id
            // adds a random 1000 to 9999 to the current time, so at time 5000 it falls in 6000 to
            // 14999.
            name?.let {n ->
                File(n).let {file ->
                    if (file.exists() && file.isFile && file.canRead()) RecordInfo(enabled = false, title = file.name, subtitle = file.absolutePath, startTime = file.lastModified(), endTime = file.length(), sourceUrl = mime, recordId = System.currentTimeMillis() + Random.nextLong(1000L, 10000L))
                    else null
                }
            }
        }catch(e:Exception){
            null
        }
        strings.StringDecoder.decode("")
        uri.toString()
        strings.StringDecoder.decode("")
        info
    }
    else null

/**
 * Builds the record from the URI path without checking that the file exists. A missing file gives
 * a lastModified and a length of 0, and the id is the bare current time.
 */
private fun getFromFileUri(uri: Uri, mime: String): RecordInfo? = uri.path?.let { path ->
    try{
        val file = File(path)
        RecordInfo(enabled = false, title = file.name, subtitle = path, startTime = file.lastModified(), endTime = file.length(), sourceUrl = mime, recordId = System.currentTimeMillis())
    }
    catch(e:Exception){
        null
    }
}
