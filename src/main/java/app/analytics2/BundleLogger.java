package app.analytics2;

import android.os.Bundle;

/**
 * Receives event bundles to log.
 */
public interface BundleLogger {
    /**
     * Push event bundle
     * @param event event to push
     */
    void logEvent(Bundle event);
}
