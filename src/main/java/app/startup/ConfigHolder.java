/*
 * Holds one shared AppStartupHelper, created when the class is initialized.
 */
package app.startup;

public abstract class ConfigHolder {
    public static final AppStartupHelper instance = new AppStartupHelper();
}
