package util.flags;

import strings.StringDecoder;


/**
 * Value object around one boolean. Equality compares only status, and hashCode returns 1231 or
 * 1237 like Boolean.hashCode, so equal flags always hash equal.
 */
public final class ActiveFlag {
    public final boolean status;

    public ActiveFlag(boolean status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ActiveFlag)) {
            return false;
        }

        return status == ((ActiveFlag) obj).status;
    }

    @Override
    public int hashCode() {
        return status ? 1231 : 1237;
    }

    @Override
    public String toString() {
        // A decoded prefix, then the value, then a closing parenthesis.
        return new StringBuilder(StringDecoder.decode("")).append(status).append(')').toString();
    }
}
