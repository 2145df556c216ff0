/*
 * Holds one shared SharedState, created when this class is first initialized.
 */
package app.state2;

public abstract class SharedHolder {
    public static final SharedState instance = new SharedState();
}
