package ratelimit;

/** Holder for the singleton {@link RateLimiter}. */
public abstract class RequestLimitHolder {

    /** The singleton rate-limit state. */
    public static final RateLimiter instance = new RateLimiter();

}
