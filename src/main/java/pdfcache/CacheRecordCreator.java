/*
 * Rebuilds a SessionRecord from a parcel by reading two strings, a long, an int and two booleans
 * in that fixed order. Each optional value is boxed, and a missing or wrongly typed value becomes
 * null.
 */
package pdfcache;

import android.os.Parcel;
import android.os.Parcelable;

public final class CacheRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String nullableText = parcel.readString();
        // String.valueOf turns a null read into the four-letter text "null", so this field is
        // never null; an absent string becomes "null".
        String text = String.valueOf(parcel.readString());

        Object obj;
        Long longValue;
        // A null or non-Long value yields null, and the three reads below follow the same rule for
        // their types.
        if ((obj = parcel.readValue(Long.TYPE.getClassLoader())) instanceof Long) {
            longValue = (Long) obj;
        } else {
            longValue = null;
        }

        Integer intValue;
        if ((obj = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer) {
            intValue = (Integer) obj;
        } else {
            intValue = null;
        }

        Boolean firstFlag;
        if ((obj = parcel.readValue(Boolean.TYPE.getClassLoader())) instanceof Boolean) {
            firstFlag = (Boolean) obj;
        } else {
            firstFlag = null;
        }

        Boolean secondFlag;
        if ((obj = parcel.readValue(Boolean.TYPE.getClassLoader())) instanceof Boolean) {
            secondFlag = (Boolean) obj;
        } else {
            secondFlag = null;
        }

        return new SessionRecord(nullableText, text, longValue, intValue, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionRecord[size];
    }
}
