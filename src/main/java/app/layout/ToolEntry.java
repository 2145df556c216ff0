package app.layout;

import tools.SortOrder;

/** What an entry of the tools tab (a LayoutKey row) opens: the one-PDF picker for its tool (split, lock, unlock),
 *  the camera document scanner, or the system file picker. */
public enum ToolEntry {
    SPLIT(SortOrder.Crop),
    LOCK(SortOrder.Merge),
    UNLOCK(SortOrder.Watermark),
    SCAN(null),
    PICK(null);

    /** The tool the one-PDF picker is opened for; null for the scanner and the file picker. */
    public final SortOrder tool;

    ToolEntry(SortOrder tool) {
        this.tool = tool;
    }
}
