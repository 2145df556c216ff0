// Stand-in for com.facebook.FacebookSdk (Facebook SDK, not served): never initialised, logs nothing.
package com.facebook;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static volatile boolean initialized;
    private static Executor executor;
    private static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();

    private FacebookSdk() {
    }

    /**
     * Always false, since nothing here sets initialized, while the real SDK reports true once
     * initialised.
     */
    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            return loggingBehaviors.contains(behavior);
        }
    }
}
