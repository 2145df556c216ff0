package app.data

import android.os.Parcel
import android.os.Parcelable

import codec.StringCodec
import db.Texts
import app.data.DocumentTypes
import pdfcache.SessionRecord

data class RecordInfo(       // Data class for storing record info
    @JvmField
    val recordId: Long,
    @JvmField
    var title: String?,
    @JvmField
    var subtitle: String?,
    @JvmField
    val startTime: Long,
    @JvmField
    val endTime: Long,
    @JvmField
    val sourceUrl: String?,
    @JvmField
    var extras: SessionRecord? = null,
    @JvmField
    var enabled: Boolean = false,
    @JvmField
    var completed: Boolean = false,
    @JvmField
    var note : String? = ""
) : Parcelable, java.io.Serializable {

    // Type code of the source, as given by [SourceTypes]
    val type: Int
        get() = computeHash()

    // The document's file path (kept in subtitle).
    val path: String
        get() = subtitle.orEmpty()

     fun computeHash(): Int {
         return DocumentTypes.getFileTypeCode(sourceUrl ?: "")
     }

    companion object {
        // Parcelable creator
        @JvmField
        val CREATOR = RecordInfoCreator()

        // Copy with every field of [initial]
        @JvmStatic
        fun copyOf(initial : RecordInfo) : RecordInfo {
            return RecordInfo(initial.recordId,initial.title,initial.subtitle,initial.startTime,initial.endTime,initial.sourceUrl,initial.extras,initial.enabled,initial.completed,initial.note)
        }
    }

    // Records are equal when their ids are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true  // Check for identity
        if (other == null || javaClass != other.javaClass) return false  // Check class of object
        other as RecordInfo
        return this.recordId == other.recordId
    }

    override fun hashCode(): Int = recordId.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode(""))
        builder.append(recordId)
        builder.append(StringCodec.decode(""))
        Texts.appendPair(builder, title, "")
        Texts.appendPair(builder, subtitle, "")
        builder.append(startTime)
        builder.append(StringCodec.decode(""))
        builder.append(endTime)
        builder.append(StringCodec.decode(""))
        Texts.appendPair(builder, sourceUrl, "")
        return Texts.closeWith(
            builder.append(extras).append(StringCodec.decode("")).append(enabled)
                .append(StringCodec.decode("")).append(completed).append(StringCodec.decode("")),
            note,
            ')'
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(recordId)

        // Write title and subtitle
        parcel.writeString(title)

        parcel.writeString(subtitle)

        // Write startTime and endTime
        parcel.writeLong(startTime)

        parcel.writeLong(endTime)

        // Write sourceUrl
        parcel.writeString(sourceUrl)

        // Write extras
        parcel.writeParcelable(extras, i)

        parcel.writeByte(if (enabled) 1 else 0.toByte()) // Write boolean value as byte

        parcel.writeByte(if (completed) 1 else 0.toByte()) // Write boolean value as byte

        parcel.writeString(note)
    }
}
