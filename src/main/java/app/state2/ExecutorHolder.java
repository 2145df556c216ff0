/*
 * Holds a Singleton created at class initialization, which Singleton.instance reads.
 */
package app.state2;

public abstract class ExecutorHolder {
    public static final Singleton instance = new Singleton();
}
