package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import eventlog.EventLogger;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Passes event bundles on to a logger and waits up to 500 time units for the
 * {@code _ae} event before returning.
 */
public final class AnalyticsEventLatch implements NamedEventReceiver, BundleLogger {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int FORCE_SENT_TIMEOUT = 500;

    /**
     * Logger the bundles are passed to
     */
    public final EventLogger connector;
    /**
     * Units used for timeout
     */
    public final TimeUnit timeUnit;
    /**
     * Lock used for latch delegate assignemnt
     */
    public final Object lock = new Object();
    /**
     * Latch delegate
     */
    public CountDownLatch latch;

    public AnalyticsEventLatch(
        EventLogger connector,
        TimeUnit timeUnit
    ) {
        super();
        this.connector = connector;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEvent(Bundle bundle) {
        synchronized (lock) {
            // Verbose logging checks only; nothing is written to the log.
            Objects.toString(bundle);
            Log.isLoggable(TAG, Log.VERBOSE);
            latch = new CountDownLatch(1);
            connector.logEvent(bundle);
            Log.isLoggable(TAG, Log.VERBOSE);
            try {
                boolean success = latch.await(FORCE_SENT_TIMEOUT, timeUnit);
                if (success) {
                    Log.isLoggable(TAG, Log.VERBOSE);
                }
            } catch (InterruptedException ignore) {}
            latch = null;
        }
    }

    @Override
    public void onEvent(Bundle eventBundle, String eventName) {
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(eventName)) {
            latch.countDown();
        }
    }
}
