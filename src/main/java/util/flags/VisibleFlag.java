package util.flags;

import strings.StringDecoder;


/**
 * Value object around one boolean. Equality compares only isVisible, and hashCode matches
 * Boolean.hashCode with 1231 or 1237, so equal flags share a hash.
 */
public final class VisibleFlag {
    public final boolean isVisible;

    public VisibleFlag(boolean visible) {
        this.isVisible = visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof VisibleFlag)) {
            return false;
        }

        return isVisible == ((VisibleFlag) obj).isVisible;
    }

    @Override
    public int hashCode() {
        return isVisible ? 1231 : 1237;
    }

    @Override
    public String toString() {
        // A decoded prefix, then the value, then a closing parenthesis.
        return new StringBuilder(StringDecoder.decode("")).append(isVisible).append(')').toString();
    }
}
