/*
 * Holds five list options and writes them into an Android Bundle under static keys: two
 * remove-action flags, a filter-data flag, a custom-sort flag and a file type. The constructor
 * follows the Kotlin default-argument pattern, where each bit of mask marks a parameter as not
 * given and replaces it with its default: false for the flags, 0 for the type. equals, hashCode
 * and toString all cover the same five fields, so instances behave as values.
 */
package app.flow2;

import android.os.Bundle;
import text.StringDecoder;

public final class FilterArgs {

    public static String showRemoveBookmarkKey;
    public static String showRemoveRecentKey;
    public static String isFilterDataKey;
    public static String isCustomSortKey;
    public static String fileTypeKey;

    public boolean showRemoveBookmark;
    public boolean showRemoveRecent;
    public boolean isFilterData;
    public boolean isCustomSort;
    public int fileType;

    static {
        // Plain keys are replaced by the decoded values right after
        showRemoveBookmarkKey = "extra_show_remove_bookmark";
        showRemoveRecentKey = "extra_show_remove_recent";
        isFilterDataKey = "extra_is_filter_data";
        isCustomSortKey = "extra_is_custom_sort";
        fileTypeKey = "extra_file_type";
        showRemoveBookmarkKey = StringDecoder.decode("");
        showRemoveRecentKey = StringDecoder.decode("");
        isFilterDataKey = StringDecoder.decode("");
        isCustomSortKey = StringDecoder.decode("");
        fileTypeKey = StringDecoder.decode("");
    }

    /**
     * Bits 1, 2, 4, 8 and 16 match the five parameters in order, and a set bit discards the value
     * passed. Example: mask 17 (1 | 16) with arguments true, true, false, false, 3 gives
     * showRemoveBookmark false, showRemoveRecent true and fileType 0.
     */
    public FilterArgs(boolean remove_bookmark, boolean remove_recent, boolean filter_data, boolean custom_sort, int type, int mask) {
        boolean noType;
        remove_bookmark = (mask & 1) != 0 ? false : remove_bookmark;
        remove_recent = (mask & 2) != 0 ? false : remove_recent;
        filter_data = (mask & 4) != 0 ? false : filter_data;
        custom_sort = (mask & 8) != 0 ? false : custom_sort;
        noType = (mask & 16) != 0;
        // From here on mask holds the chosen file type, because its bit flags are no longer
        // needed.
        mask = noType ? 0 : type;

        this.showRemoveBookmark = remove_bookmark;
        this.showRemoveRecent = remove_recent;
        this.isFilterData = filter_data;
        this.isCustomSort = custom_sort;
        this.fileType = mask;
    }

    /**
     * Writes each field under its static key. Code that reads the bundle must use the same keys,
     * which the static block sets once when the class loads.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(showRemoveBookmarkKey, this.showRemoveBookmark);
        bundle.putBoolean(showRemoveRecentKey, this.showRemoveRecent);
        bundle.putBoolean(isFilterDataKey, this.isFilterData);
        bundle.putBoolean(isCustomSortKey, this.isCustomSort);
        bundle.putInt(fileTypeKey, this.fileType);
        return bundle;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; an object
     * of any other class is never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterArgs)) {
            return false;
        }
        FilterArgs filterArgs = (FilterArgs) obj;
        if (this.showRemoveBookmark != filterArgs.showRemoveBookmark) {
            return false;
        }
        if (this.showRemoveRecent != filterArgs.showRemoveRecent) {
            return false;
        }
        if (this.isFilterData != filterArgs.isFilterData) {
            return false;
        }
        return this.isCustomSort == filterArgs.isCustomSort && this.fileType == filterArgs.fileType;
    }

    @Override
    public final int hashCode() {
        // Each boolean maps to 1231 or 1237, the same values Boolean.hashCode uses, and each step
        // multiplies by 31, so instances that are equal under equals share a hash. Int overflow
        // wraps silently. Example: with all flags false and fileType 0, the result is
        // 1237·(31⁴+31³+31²+31) reduced modulo 2³².
        return ((((((((this.showRemoveBookmark ? 1231 : 1237) * 31) + (this.showRemoveRecent ? 1231 : 1237)) * 31) + (this.isFilterData ? 1231 : 1237)) * 31) + (this.isCustomSort ? 1231 : 1237)) * 31) + this.fileType;
    }

    @Override
    public final String toString() {
        boolean removeBookmark = this.showRemoveBookmark;
        boolean removeRecent = this.showRemoveRecent;
        boolean filterData = this.isFilterData;
        boolean customSort = this.isCustomSort;
        int type = this.fileType;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(removeBookmark);
        sb.append(StringDecoder.decode(""));
        sb.append(removeRecent);
        sb.append(StringDecoder.decode(""));
        sb.append(filterData);
        sb.append(StringDecoder.decode(""));
        sb.append(customSort);
        sb.append(StringDecoder.decode(""));
        // The file type comes last, followed by a closing parenthesis; each field value is
        // appended right after its own label piece.
        return sb.append(type).append(')').toString();
    }
}
