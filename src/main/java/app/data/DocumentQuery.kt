package app.data

import strings.StringDecoder as StringCodec

import java.io.File

/**
 * The media-index query of the document list: the columns it reads and the mime types it selects
 * (the query-key role that MultiHolder(0) played; MultiHolder itself stays out of the build).
 */
class DocumentQuery {

    // Columns read from the media index
    @JvmField
    val projection: Array<String> = arrayOf(
        StringCodec.decode(""), StringCodec.decode(""),
        StringCodec.decode(""), StringCodec.decode(""),
        StringCodec.decode(""), StringCodec.decode("")
    )

    // Mime types of the documents listed
    @JvmField
    val mimeTypes: Array<String> = arrayOf(
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode(""),
        StringCodec.decode("")
    )

    // The selection: one condition per mime type, joined
    fun joinParts(): String {
        val builder = StringBuilder()
        val length = mimeTypes.size
        val result: String
        if (length <= 0) {
            result = ""
        } else {
            for (i in 0 until length) {
                val entry = mimeTypes[i]
                builder.append(StringCodec.decode(""))
                builder.append(StringCodec.decode(""))
                builder.append(StringCodec.decode(""))
                builder.append(StringCodec.decode(""))
                builder.append(StringCodec.decode(""))
                builder.append(entry)
                builder.append(StringCodec.decode(""))
                if (i != length - 1) {
                    builder.append(StringCodec.decode(""))
                    builder.append(StringCodec.decode(""))
                    builder.append(StringCodec.decode(""))
                }
            }
            result = builder.toString()
        }
        return result
    }

    // Falls back to the last path segment when the name is missing or blank
    fun extractFileName(name: String?, path: String): String? {
        var result = name
        if (name == null || name.isBlank()) {
            result = path.substring(path.lastIndexOf(File.separator) + 1)
        }
        return result
    }
}
