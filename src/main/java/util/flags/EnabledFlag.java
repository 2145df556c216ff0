package util.flags;

import strings.StringDecoder;


/**
 * Value object around one boolean. Equality compares only enable, and hashCode uses Boolean's 1231
 * and 1237, so equal flags always hash equal.
 */
public final class EnabledFlag {
    public final boolean enable;

    public EnabledFlag(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof EnabledFlag))
            return false;
        var other = (EnabledFlag) obj;
        return enable == other.enable;
    }

    @Override
    public int hashCode() {
        return (enable ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // A decoded prefix, then the value, then a closing parenthesis.
        return new StringBuilder(StringDecoder.decode("")).append(enable).append(')').toString();
    }
}
