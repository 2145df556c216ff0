/*
 * Checks the app's start from the Application to Home. The tests cover what creating the
 * Application sets up (an open database, the AliveService start, a notification, one tagged work
 * item, view models), AppConfig's copy constructor, the first run through Language, the storage
 * prompt with and without a recreation, and the bottom bar's tab switching. launch checks that
 * Welcome comes first and returns what is in front five seconds later: Language on a first run,
 * Home on a later run in the same test.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.work.WorkManager;
import app.permission.StoragePermissionManager;
import app.config2.AppConfig;
import java.util.Arrays;
import app.home.HomeTabsAdapter;
import app.pdf.files.KeyValueStore;
import app.ui.binding.MainScreenBinding;
import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.sdk.alive.AliveService;
import com.pelvivik.scanner.sdk.alive.WorkerImpl;
import com.pelvivik.scanner.ui.home.HomePageActivity;
import com.pelvivik.scanner.ui.language.LanguagePageActivity;
import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pdfcache.PdfDatabaseHolder;

/** The app's start: the Application, Welcome, Language and Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void close() throws ReflectiveOperationException {
        AppStart.close();
    }

    private static Activity launch() {
        Activity welcome = AppStart.start(AppStart.intentFor(null));
        assertTrue(welcome instanceof AppWelcomePageActivity);
        return AppStart.run(welcome, Duration.ofSeconds(5));
    }

    @Test
    public void applicationStartsWhole() throws Exception {
        // The Application already exists when the test starts, so what its creation did can be
        // read directly.
        PDFApplication app = (PDFApplication) AppStart.app();
        assertTrue(PdfDatabaseHolder.db.getOpenHelper().getWritableDatabase().isOpen());
        // getNextStartedService gives the first service intent the app started, which must be
        // AliveService's.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AliveService.class.getName(), service.getComponent().getClassName());
        // Starting that service posts at least one notification.
        AppStart.startService(service);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(manager).getAllNotifications().isEmpty());
        // Exactly one WorkManager job carries WorkerImpl's class name as its tag; get() blocks
        // until WorkManager answers.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(WorkerImpl.class.getName()).get().size());
        assertTrue(app.getViewModelStore().keys().size() > 0);
    }

    /** The start hands on a copy of its settings (PDFApplication.onCreate): each link and the language keep their field. */
    @Test
    public void settingsCopyKeepsEachLinkAndTheLanguage() {
        // Every field gets a distinct value, so a copy that swapped or dropped a field fails the
        // comparison.
        AppConfig given = new AppConfig();
        given.privacyPolicyUrl = "privacy";
        given.shareUrl = "share";
        given.rateUrl = "rate";
        given.contactUrl = "contact";
        given.faqUrl = "faq";
        given.termsUrl = "terms";
        given.languageCode = "en";
        AppConfig copy = new AppConfig(given);
        assertEquals(Arrays.asList("privacy", "share", "rate", "contact", "faq", "terms", "en"),
                Arrays.asList(copy.privacyPolicyUrl, copy.shareUrl, copy.rateUrl, copy.contactUrl, copy.faqUrl, copy.termsUrl, copy.languageCode));
    }

    @Test
    public void firstRunChoosesLanguageThenHomeAndLaterRunsGoHome() {
        Activity language = launch();
        assertTrue(language instanceof LanguagePageActivity);
        ViewGroup list = language.findViewById(R.id.ov);
        // Choosing the second row and confirming with cy stores a value before Home appears.
        list.getChildAt(1).performClick();
        language.findViewById(R.id.cy).performClick();
        assertFalse(new KeyValueStore<>("", "").get().isEmpty());
        Activity home = AppStart.run(language, Duration.ofSeconds(2));
        assertTrue(home instanceof HomePageActivity);

        // A second launch in the same test skips Language and lands on Home.
        assertTrue(launch() instanceof HomePageActivity);
    }

    @Test
    public void storagePromptOnHomeGrantsAccess() {
        Activity language = launch();
        language.findViewById(R.id.cy).performClick();
        HomePageActivity home = (HomePageActivity) AppStart.run(language, Duration.ofSeconds(2));
        // Home starts without storage permission, so the grant below comes from the prompt.
        assertFalse(StoragePermissionManager.hasStoragePermission(home));
        AppStart.acceptStoragePrompt(home);
        AppStart.run(home, Duration.ofSeconds(2));
        assertTrue(StoragePermissionManager.hasStoragePermission(home));
    }

    @Test
    public void storagePromptStillGrantsAccessAfterARotation() {
        Activity language = launch();
        language.findViewById(R.id.cy).performClick();
        // Home is recreated before the prompt is answered, and the prompt is accepted on the
        // activity in front a second later.
        HomePageActivity home = (HomePageActivity) AppStart.recreate(AppStart.run(language, Duration.ofSeconds(2)));
        AppStart.acceptStoragePrompt((HomePageActivity) AppStart.run(home, Duration.ofSeconds(1)));
        AppStart.run(home, Duration.ofSeconds(2));
        assertTrue(StoragePermissionManager.hasStoragePermission(home));
    }

    @Test
    public void homeBottomBarSwitchesTabs() {
        Activity language = launch();
        language.findViewById(R.id.cy).performClick();
        HomePageActivity home = (HomePageActivity) AppStart.run(language, Duration.ofSeconds(2));
        MainScreenBinding binding = HomePageActivity.bindingOf(home);
        assertTrue(binding.pager.getAdapter() instanceof HomeTabsAdapter);
        // openTab moves the pager to the tab's index, first to 2 and then back to 0.
        AppStart.openTab(home, 2);
        assertEquals(2, binding.pager.getCurrentItem());
        AppStart.openTab(home, 0);
        assertEquals(0, binding.pager.getCurrentItem());
    }
}
