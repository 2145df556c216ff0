/*
 * Value type for a point given by float left and top plus a Mode anchor. equals compares the
 * floats with Float.compare, so NaN matches NaN while 0.0 and -0.0 differ. hashCode uses
 * floatToIntBits so that it agrees with that.
 */
package app.layout2;

import strings.StringDecoder;

public final class Position {

    public final Mode anchor;
    public final float left;
    public final float top;

    public Position(float left, float top, Mode anchor) {
        this.left = left;
        this.top = top;
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Position)) return false;
        Position pt = (Position) other;
        return Float.compare(this.left, pt.left) == 0
                && Float.compare(this.top, pt.top) == 0
                && this.anchor == pt.anchor;
    }

    @Override
    public final int hashCode() {
        // anchor.hashCode throws when anchor is null, while equals accepts a null anchor.
        return ((Float.floatToIntBits(this.left) * 31
                + Float.floatToIntBits(this.top)) * 31)
                + this.anchor.hashCode();
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("") + this.left + StringDecoder.decode("") + this.top + StringDecoder.decode("") + this.anchor + ")";
    }
}
