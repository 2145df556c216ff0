/*
 * Base for exceptions that capture no stack frames, which keeps them cheap to create; testRunning
 * is true only when the surefire test class path system property is set.
 */
package app.encode;

public abstract class StacklessException extends Exception {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
    public static final boolean testRunning = System.getProperty("surefire.test.class.path") != null;

    /**
     * Overriding without calling super means no frames are recorded when a subclass is
     * constructed.
     */
    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
