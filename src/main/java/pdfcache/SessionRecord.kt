/*
 * Holds one session's nullable title, summary, timestamp, count and pinned and archived flags, so
 * it can be passed between Android components as a Parcelable or serialized. writeToParcel and the
 * CREATOR's createFromParcel must handle the six fields in the same order, because a parcel stores
 * values by position, not by name.
 */
package pdfcache

import android.os.Parcel
import android.os.Parcelable
import db.StringBuilderHelper
import strings.StringDecoder

data class SessionRecord(
  @JvmField
  var title: String?,
  @JvmField
  var summary: String?,
  @JvmField
  var timestamp: Long? = null,
  @JvmField
  var count: Int? = null,
  @JvmField
  var pinned: Boolean? = null,
  @JvmField
  var archived: Boolean? = null
) : Parcelable, java.io.Serializable {
  override fun describeContents(): Int = 0
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode(""))
    StringBuilderHelper.append(builder, title, "")
    StringBuilderHelper.append(builder, summary, "")
    return builder.append(timestamp).append(StringDecoder.decode("")).append(count).append(StringDecoder.decode(""))
      .append(pinned).append(StringDecoder.decode("")).append(archived).append(')').toString()
  }
  /**
   * The boxed fields use writeValue so that a null is written and later read back as null.
   */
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
      // Each as? cast yields null when the stored value is null, so fields that were absent stay
      // absent.
      override fun createFromParcel(src: Parcel): SessionRecord {
        return SessionRecord(
          src.readString(), src.readString(), src.readValue(Long::class.java.classLoader) as? Long,
          src.readValue(Int::class.java.classLoader) as? Int, src.readValue(Boolean::class.java.classLoader) as? Boolean,
          src.readValue(Boolean::class.java.classLoader) as? Boolean
        )
      }
      // Android uses this when unparceling arrays; every slot starts as null.
      override fun newArray(size: Int): Array<SessionRecord?> = arrayOfNulls(size)
    }
  }
}
