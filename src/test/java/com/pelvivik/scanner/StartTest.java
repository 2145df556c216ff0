package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;
import app.permission.StoragePermissionManager;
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
    public void forgetWorkManager() throws ReflectiveOperationException {
        AppStart.forgetWorkManager();
    }

    private static Activity launch() {
        Activity welcome = AppStart.start(AppStart.intentFor(null));
        assertTrue(welcome instanceof AppWelcomePageActivity);
        return AppStart.run(welcome, Duration.ofSeconds(5));
    }

    @Test
    public void applicationStartsWhole() throws Exception {
        PDFApplication app = (PDFApplication) AppStart.app();
        assertTrue(PdfDatabaseHolder.db.getOpenHelper().getWritableDatabase().isOpen());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AliveService.class.getName(), service.getComponent().getClassName());
        AppStart.startService(service);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(WorkerImpl.class.getName()).get().size());
        assertTrue(app.getViewModelStore().keys().size() > 0);
    }

    @Test
    public void firstRunChoosesLanguageThenHomeAndLaterRunsGoHome() {
        Activity language = launch();
        assertTrue(language instanceof LanguagePageActivity);
        ViewGroup list = language.findViewById(R.id.ov);
        list.getChildAt(1).performClick();
        language.findViewById(R.id.cy).performClick();
        assertFalse(new KeyValueStore<>("", "").get().isEmpty());
        Activity home = AppStart.run(language, Duration.ofSeconds(2));
        assertTrue(home instanceof HomePageActivity);

        assertTrue(launch() instanceof HomePageActivity);
    }

    @Test
    public void storagePromptOnHomeGrantsAccess() {
        Activity language = launch();
        language.findViewById(R.id.cy).performClick();
        HomePageActivity home = (HomePageActivity) AppStart.run(language, Duration.ofSeconds(2));
        assertFalse(StoragePermissionManager.hasStoragePermission(home));
        Fragment tab = home.getSupportFragmentManager().getFragments().get(0);
        AlertDialog prompt = (AlertDialog) ((DialogFragment) tab.getChildFragmentManager().getFragments().get(0)).getDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
        binding.navBar.setSelectedItemId(binding.navBar.getMenu().getItem(2).getItemId());
        AppStart.run(home, Duration.ofMillis(500));
        assertEquals(2, binding.pager.getCurrentItem());
        binding.navBar.setSelectedItemId(binding.navBar.getMenu().getItem(0).getItemId());
        AppStart.run(home, Duration.ofMillis(500));
        assertEquals(0, binding.pager.getCurrentItem());
    }
}
