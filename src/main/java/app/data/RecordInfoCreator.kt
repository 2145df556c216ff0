/*
 * Rebuilds a RecordInfo from a Parcel by reading its ten fields one after another. Each read
 * consumes the next value in the stream, so swapping, adding or removing a read shifts every later
 * read onto the wrong data.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import pdfcache.SessionRecord

// Reads a RecordInfo back in the order writeToParcel wrote it.
class RecordInfoCreator : Parcelable.Creator<RecordInfo> {
    override fun createFromParcel(parcel: Parcel): RecordInfo {
        val recordId = parcel.readLong()
        val title = parcel.readString()
        val subtitle = parcel.readString()
        val startTime = parcel.readLong()
        val endTime = parcel.readLong()
        val sourceUrl = parcel.readString()
        // The nested record is read with SessionRecord's class loader so its class can be found,
        // and it may come back null.
        @Suppress("DEPRECATION")
        val extras = parcel.readParcelable<SessionRecord>(SessionRecord::class.java.classLoader)
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        val enabled = parcel.readByte().toInt() != 0
        val completed = parcel.readByte().toInt() != 0
        val note = parcel.readString()
        return RecordInfo(recordId, title, subtitle, startTime, endTime, sourceUrl, extras, enabled, completed, note)
    }

    override fun newArray(size: Int): Array<RecordInfo?> = arrayOfNulls(size)
}
