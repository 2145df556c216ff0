/*
 * Wraps a platform CollectionItemInfo in an Object field. The factory a builds one from row and
 * column indices, their spans and a selected flag.
 */
package r0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class l_2 {
    public final Object a;

    public l_2(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
        this.a = collectionItemInfo;
    }

    public static l_2 a(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // Heading is always passed as false, so items built here are never headings.
        return new l_2(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
