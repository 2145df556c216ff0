/*
 * Reads its static instance from ExecutorHolder.instance when this class is initialized.
 */
package app.state2;

public final class Singleton {

    public static final Singleton instance = ExecutorHolder.instance;

}
