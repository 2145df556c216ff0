/*
 * Checks that the launcher entry in the manifest opens the welcome screen: a MAIN/LAUNCHER intent
 * limited to the app's package is resolved through Robolectric's package manager.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the manifest's, so the check reads only manifest data and runs none
 * of the app's startup code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void launcherIntentResolvesToWelcomeScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Flags 0 ask for the best match; its activityInfo.name is the fully qualified class name.
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals("com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity", info.activityInfo.name);
    }
}
