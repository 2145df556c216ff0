/*
 * Holds a page number and a document number with editable name and summary text, and serves as a
 * view binder. Equality and hashing use only the two numbers, so changing name or summary never
 * moves an instance inside a hash-based collection.
 */
package app.receiver;

import app.util.StringDecoder;

public final class PageRef implements app.view.ViewBinder {
    public final int pageId;
    public final int docId;
    public String name;
    public String summary;

    public PageRef(int pageId, int docId) {
        this.pageId = pageId;
        this.docId = docId;
        this.name = "";
        this.summary = "";
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(this.pageId);
        stringBuilder.append("");
        stringBuilder.append(this.docId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return ((!(other instanceof PageRef)) || this.pageId != ((PageRef) other).pageId || this.docId != ((PageRef) other).docId) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Example: pageId 2, docId 5 gives 2*31+5 = 67; large ids wrap on int overflow, which
        // still agrees with equals.
        return (this.pageId * 31) + this.docId;
    }
}
