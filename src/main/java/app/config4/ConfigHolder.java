/*
 * Keeps one RemoteConfig instance, created once when this class is initialised, for shared use.
 */
package app.config4;

public abstract class ConfigHolder {
    public static final RemoteConfig shared = new RemoteConfig();
}
