package errors;

/** Why an ad could not be loaded or shown; {@code code} is what the listeners receive. */
public enum AdError2 {
    NOT_READY(1),
    AD_NOT_LOADED(2),
    INVALID_PLACEMENT(3),
    INVALID_NETWORK(4),
    INVALID_CONTAINER(5),
    WRONG_CONTAINER(6),
    UNSUPPORTED_CONTAINER(12),
    UNSUPPORTED(7),
    UNSUPPORTED_FORMAT(8),
    LIMIT_REACHED(9),
    RATE_LIMITED(10),
    NOTHING_QUEUED(11);

    public final int code;

    AdError2(int code) {
        this.code = code;
    }
}
