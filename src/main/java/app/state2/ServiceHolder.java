/*
 * Holds one shared JobManager, created when this class is first initialized.
 */
package app.state2;

public abstract class ServiceHolder {
    public static final JobManager instance = new JobManager();
}
