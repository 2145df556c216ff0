/*
 * Holds one process-wide ForegroundNotifier, created when the class loads.
 */
package app.shared;

public abstract class SharedInstances {


    public static final ForegroundNotifier store = new ForegroundNotifier();

}
