/*
 * Key made of width, height, a ToolEntry style and a visibility flag, for use in hash-based
 * lookups. equals and hashCode agree because both use the same four fields.
 */
package app.layout;


import pdfviewer.model.ConfigUtil;

import strings.StringDecoder;

public final class LayoutKey {
    public final int height;
    public final ToolEntry style;
    public final boolean visible;
    public final int width;

    public LayoutKey(int width, int height, ToolEntry style, boolean visible) {
        this.width = width;
        this.height = height;
        this.style = style;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LayoutKey)) {
            return false;
        }
        LayoutKey layoutKey = (LayoutKey) object;
        if (this.width != layoutKey.width) {
            return false;
        }
        if (this.height != layoutKey.height) {
            return false;
        }
        // Styles are compared by identity, so two distinct ToolEntry objects make the keys unequal
        // even if they are equal by value.
        if (this.style != layoutKey.style) {
            return false;
        }
        return this.visible == layoutKey.visible;
    }

    @Override
    public int hashCode() {
        // Example: width 2, height 3 and a style hash of 10 give (2*31+3)*31 = 2015, then
        // (10+2015)*31 = 62775, plus 1237 when not visible, for 64012. style must be non-null
        // here.
        int hashCode = ((this.width * 31) + this.height) * 31;
        int styleHash = this.style.hashCode();
        int combined = (styleHash + hashCode) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int visibleHash = 1237;
        if (this.visible) {
            visibleHash = 1231;
        }
        return combined + visibleHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        ConfigUtil.appendInt(builder, this.width, "");
        ConfigUtil.appendInt(builder, this.height, "");
        return builder.append(this.style).append(StringDecoder.decode("")).append(this.visible).append(')').toString();
    }
}
