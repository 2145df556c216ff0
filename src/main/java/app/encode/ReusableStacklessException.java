/*
 * Single shared stackless exception whose stack trace is set empty once at class load, so it can
 * be thrown repeatedly without allocating.
 */
package app.encode;

public final class ReusableStacklessException extends StacklessException {
    public static final ReusableStacklessException INSTANCE = new ReusableStacklessException();

    static {
        INSTANCE.setStackTrace(StacklessException.emptyStackTrace);
    }
}
