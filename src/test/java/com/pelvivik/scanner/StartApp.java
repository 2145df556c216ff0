package com.pelvivik.scanner;

import android.app.Activity;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app under Robolectric, lets it run, prints the screen and saves a PNG.
 * Properties: start.file (a document to open), start.seconds (main-looper time, default 5), start.png (output).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String file = System.getProperty("start.file", "");
        Activity activity = AppStart.start(AppStart.intentFor(file.isEmpty() ? null : new File(file)));
        activity = AppStart.run(activity, Duration.ofSeconds(Long.getLong("start.seconds", 5)));
        System.out.println(AppStart.describe(activity));
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        AppStart.screenshot(activity, png);
        System.out.println("screenshot: " + png);
    }
}
