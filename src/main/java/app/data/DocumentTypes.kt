/*
 * Maps mime types and file paths to the app's document type codes, icons and labels. The mime
 * strings are mutable fields whose declared literals are replaced in init by StringDecoder output,
 * and getFileTypeCode and isSupportedMime compare incoming mime types against those decoded
 * values. getMimeType turns a path's extension into a mime type through Android's MimeTypeMap, and
 * DocumentLoader passes that result on to the other methods for extracted files.
 */
package app.data

import android.webkit.MimeTypeMap
import com.pelvivik.scanner.R
import util.StringDecoder

object DocumentTypes {

    var mimePdf: String = "application/pdf"
    var mimeDoc: String = "application/msword"
    var mimeDocx: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    var mimeDotx: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.template"
    var mimeXltx: String = "application/vnd.openxmlformats-officedocument.spreadsheetml.template"
    var mimeXls: String = "application/vnd.ms-excel"
    var mimeXlsx: String = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    var mimePowerpoint: String = "application/powerpoint"
    var mimeMsPowerpoint: String = "application/mspowerpoint"
    var mimePptLegacy: String = "application/vnd.ms-powerpoint"
    var mimePptMacro: String = "application/vnd.ms-powerpoint.presentation.macroenabled.12"
    var mimePptx: String = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    var mimeXMsPowerpoint: String = "application/x-mspowerpoint"
    var mimeText: String = "text/plain"

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these assignments
     * replace the literals above before any member is used; the result of the last call is
     * discarded.
     */
    init {
        mimePdf = StringDecoder.decode("")
        mimeDoc = StringDecoder.decode("")
        mimeDocx = StringDecoder.decode("")
        mimeDotx = StringDecoder.decode("")
        mimeXltx = StringDecoder.decode("")
        mimeXls = StringDecoder.decode("")
        mimeXlsx = StringDecoder.decode("")
        mimePowerpoint = StringDecoder.decode("")
        mimeMsPowerpoint = StringDecoder.decode("")
        mimePptLegacy = StringDecoder.decode("")
        mimePptMacro = StringDecoder.decode("")
        mimePptx = StringDecoder.decode("")
        mimeXMsPowerpoint = StringDecoder.decode("")
        mimeText = StringDecoder.decode("")
        StringDecoder.decode("")
    }

    /**
     * Codes 1 to 4 double as keys of the map DocumentLoader.load returns.
     */
    val TYPE_PDF = 1
    val TYPE_WORD = 2
    val TYPE_EXCEL = 3
    val TYPE_POWERPOINT = 4
    val TYPE_TXT = 5
    val TYPE_UNKNOWN = 6

    @JvmField

    val typeCodes = arrayOf(
        TYPE_PDF, TYPE_WORD, TYPE_EXCEL, TYPE_POWERPOINT
    )

    @JvmStatic

    fun getMimeType(filePath: String?): String? {
        val mimeMap = MimeTypeMap.getSingleton()
        val ext: String
        if (filePath == null || filePath.isBlank()) {
            ext = ""
        } else {
            // lastIndexOf gives -1 when the separator is absent, so substring(0) passes the whole
            // path as the extension; MimeTypeMap returns null for an extension it does not know.
            ext = filePath.substring(filePath.lastIndexOf(StringDecoder.decode("")) + 1)
        }
        return mimeMap.getMimeTypeFromExtension(ext)
    }

    @JvmStatic

    fun getFileTypeCode(mimeType: String): Int {
        // This prefix check runs before the exact matches and overrides them.
        if (mimeType.startsWith(StringDecoder.decode(""))) return TYPE_UNKNOWN

        // when compares with equals against the fields' current values, top branch first, so
        // reassigning a field changes the outcome.
        when (mimeType) {
            mimePdf -> return TYPE_PDF
            mimePowerpoint,
            mimeMsPowerpoint,
            mimeXMsPowerpoint,
            mimePptLegacy,
            mimePptMacro,
            mimePptx -> return TYPE_POWERPOINT
            mimeDoc,
            mimeDocx,
            mimeDotx -> return TYPE_WORD
            mimeXltx,
            mimeXls,
            mimeXlsx -> return TYPE_EXCEL
            mimeText -> return TYPE_TXT
        }
        // Any mime matching no branch is classed as TYPE_PDF, so DocumentLoader files it in the
        // PDF list and opens it with MuPDF.
        return TYPE_PDF
    }

    @JvmStatic

    fun getIconRes(typeCode: Int): Int {
        when (typeCode) {
            TYPE_PDF -> return R.drawable.g7
            TYPE_WORD -> return R.drawable.g9
            TYPE_EXCEL -> return R.drawable.g2
            TYPE_POWERPOINT -> return R.drawable.g8
        }
        // Codes without their own drawable, including TYPE_TXT and TYPE_UNKNOWN, get TYPE_PDF's
        // drawable.
        return R.drawable.g7
    }

    fun getTypeLabel(typeCode: Int): String {
        // Unknown codes take the else branch, whose return leaves the function with an empty
        // string without calling decode.
        return StringDecoder.decode(when (typeCode) {
            TYPE_PDF -> ""
            TYPE_WORD -> ""
            TYPE_EXCEL -> ""
            TYPE_POWERPOINT -> ""
            TYPE_TXT -> ""
            TYPE_UNKNOWN -> ""
            else -> return ""
        })
    }

    fun isSupportedMime(mimeType: String?): Boolean {
        if (mimeType == null) return false
        // A mime starting with the decoded prefix is accepted before the list is consulted.
        if (mimeType.startsWith(StringDecoder.decode(""))) return true

        // mimeText is not in this list, so a text mime is rejected unless the prefix check has
        // already accepted it.
        when (mimeType) {
            mimePdf,
            mimePowerpoint,
            mimeMsPowerpoint,
            mimeXMsPowerpoint,
            mimeDoc,
            mimeDocx,
            mimeDotx,
            mimeXltx,
            mimeXls,
            mimeXlsx,
            mimePptLegacy,
            mimePptMacro,
            mimePptx -> return true
        }
        return false
    }
}
