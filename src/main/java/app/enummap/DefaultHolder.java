package app.enummap;

/**
 * Holds a shared {@link AttributionManager} instance.
 */
public abstract class DefaultHolder {
    public static final AttributionManager defaultInstance = new AttributionManager();
}
