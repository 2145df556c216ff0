package pdfcache

import android.os.Parcel
import android.os.Parcelable
import db.StringBuilderHelper
import strings.StringDecoder

data class SessionRecord(
  var title: String?,
  var summary: String?,
  var timestamp: Long? = null,
  var count: Int? = null,
  var pinned: Boolean? = null,
  var archived: Boolean? = null
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode(""))
    StringBuilderHelper.append(builder, title, "")
    StringBuilderHelper.append(builder, summary, "")
    return builder.append(timestamp).append(StringDecoder.decode("")).append(count).append(StringDecoder.decode(""))
      .append(pinned).append(StringDecoder.decode("")).append(archived).append(')').toString()
  }
  override fun writeToParcel(dst: Parcel, flags: Int) {
    dst.writeString(title)
    dst.writeString(summary)
    dst.writeValue(timestamp)
    dst.writeValue(count)
    dst.writeValue(pinned)
    dst.writeValue(archived)
  }
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SessionRecord> {
      override fun createFromParcel(src: Parcel): SessionRecord {
        return SessionRecord(
          src.readString(), src.readString(), src.readValue(Long::class.java.classLoader) as? Long,
          src.readValue(Int::class.java.classLoader) as? Int, src.readValue(Boolean::class.java.classLoader) as? Boolean,
          src.readValue(Boolean::class.java.classLoader) as? Boolean
        )
      }
      override fun newArray(size: Int): Array<SessionRecord?> = arrayOfNulls(size)
    }
  }
}
