/*
 * Exercises entry points Android reaches outside the screens: one broadcast sent after the app has
 * run, the process lifecycle driven to started and stopped, and an intent handed to the
 * push-message service. The assertions read the static flags and holders these paths set:
 * unlockState, isReady and isInitialized, the promo dispatcher's channel, and the last recorded
 * event source.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.lifecycle.AppInitializer;
import app.promo.PromoDispatcher;
import com.pelvivik.scanner.common.service.FirebaseMessageService;
import com.pelvivik.scanner.core.PDFApplication;
import core.AppHolder;
import events.EventSource;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** What Android calls from outside the screens: broadcasts, the process going to the background, push messages. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    @After
    public void close() throws ReflectiveOperationException {
        AppStart.close();
    }

    /** The receivers' actions and the extra they compare are hidden texts, empty here: one broadcast reaches both. */
    private static void broadcast() {
        AppStart.app().sendBroadcast(new Intent("").putExtra("", ""));
        // Robolectric delivers the broadcast through the main looper, so idling it runs the
        // receivers before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void broadcastReachesTheUnlockAndActionReceivers() {
        // The broadcast goes out only after the app has run for a second from its start.
        AppStart.run(AppStart.start(AppStart.intentFor(null)), Duration.ofSeconds(1));
        broadcast();
        assertTrue(AppInitializer.unlockState.getValue());
        assertTrue(PDFApplication.isReady);
    }

    @Test
    public void goingToTheBackgroundStartsThePopupJob() {
        AppStart.run(AppStart.start(AppStart.intentFor(null)), Duration.ofSeconds(1));
        broadcast();
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so the test moves the process
        // to started and stopped by hand.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(PDFApplication.isInitialized);
        // Stopping the process clears isReady, which the broadcast above set, and leaves the promo
        // dispatcher holding a channel.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(PDFApplication.isReady);
        assertNotNull(PromoDispatcher.defaultInstance.channel);
    }

    @Test
    public void pushMessageIntentIsRecorded() {
        // The service is created through Robolectric and given a bare intent; handling it records
        // pushMessage as the last source.
        Robolectric.buildService(FirebaseMessageService.class).create().get().handleIntent(new Intent(""));
        assertEquals(EventSource.pushMessage, AppHolder.getLastSource());
    }
}
