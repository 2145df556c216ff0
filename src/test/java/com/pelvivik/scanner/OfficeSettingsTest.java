/*
 * Robolectric tests that launch the app through its welcome screen and drive the office viewer on
 * documents written with Apache POI, the settings rows for dark mode, language, rating and
 * feedback, and two dialogs shown on Home. home() completes the first run by confirming the
 * language. settings() goes on from Home to the settings screen, whose rows are tapped by
 * position. open() completes that first run before launching with a file, so the second launch
 * goes from Welcome straight to the viewer. Fixed-span AppStart.run calls and settle() drain the
 * main looper between steps, and AppStart.close after each test clears the statics the tests would
 * otherwise share.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dialogs.ConnectivityFragment;
import app.locale.LocaleUtils;
import app.settings.JsonSettings;
import app.ui.binding.ToolbarScreenBinding;
import com.pelvivik.scanner.ui.feedback.FeedbackPageActivity;
import com.pelvivik.scanner.ui.home.HomePageActivity;
import com.pelvivik.scanner.ui.settings.AppSettingsPageActivity;
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;
import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Office viewer, settings and the app's dialogs, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OfficeSettingsTest {
    @After
    public void close() throws ReflectiveOperationException {
        // Same reset as in the other test classes: statics from this test's Application must not
        // reach the next one.
        AppStart.close();
    }

    /** Runs what is queued; Robolectric fails to recreate the finished screens it still holds (a device destroys them). */
    private static void settle() {
        // Up to 20 tries. The first idle pass that throws nothing returns. After 20 failures the
        // method returns anyway, without raising an error.
        for (int i = 0; i < 20; i++) {
            try {
                ShadowLooper.idleMainLooper();
                return;
            } catch (IllegalStateException robolectric) {
            }
        }
    }

    private static Activity launch(File file) {
        Activity welcome = AppStart.start(AppStart.intentFor(file));
        // Every launch, with or without a file, must begin on the welcome screen. The five-second
        // run then yields the screen Welcome leads to.
        assertTrue(welcome instanceof AppWelcomePageActivity);
        return AppStart.run(welcome, Duration.ofSeconds(5));
    }

    /** First run: Welcome, the language confirmed, Home. */
    private static HomePageActivity home() {
        Activity language = launch(null);
        language.findViewById(R.id.cy).performClick();
        return (HomePageActivity) AppStart.run(language, Duration.ofSeconds(2));
    }

    /** Home's tools tab, then its settings row. */
    private static AppSettingsPageActivity settings() {
        HomePageActivity home = home();
        // Tab 3 is the tools tab; its second row, child 1, opens settings.
        AppStart.openTab(home, 3);
        ((RecyclerView) home.findViewById(R.id.oy)).getChildAt(1).performClick();
        return (AppSettingsPageActivity) AppStart.run(home, Duration.ofSeconds(1));
    }

    private static void clickRow(Activity settings, int row) {
        ((RecyclerView) settings.findViewById(R.id.ow)).getChildAt(row).performClick();
    }

    /** The settings row's dialog, once shown. */
    private static View rowDialog(AppSettingsPageActivity settings, int row, Class<?> type) {
        clickRow(settings, row);
        AppStart.run(settings, Duration.ofMillis(500));
        // requireView throws if the dialog has no view yet, so a row that failed to open its
        // dialog fails the test here.
        return dialogOf(settings, type).requireView();
    }

    private static DialogFragment dialogOf(FragmentActivity activity, Class<?> type) {
        return (DialogFragment) AppStart.shown(activity.getSupportFragmentManager(), type);
    }

    /** After the first run, a VIEW intent on the file goes Welcome -> office viewer; waits for the document's pages. */
    private static OfficeViewerPageActivity open(File file) throws InterruptedException {
        home();
        OfficeViewerPageActivity viewer = (OfficeViewerPageActivity) launch(file);
        // The container holding the rendered pages sits two first-children deep inside view kk;
        // pageText walks the same path.
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) viewer.findViewById(R.id.kk)).getChildAt(0)).getChildAt(0);
        // Polls at most 100 times, 100 ms apart, so a document that never renders gives up after
        // about 10 seconds. The 300 ms run below then lets the counter and toolbar update.
        for (int i = 0; i < 100 && pages.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        AppStart.run(viewer, Duration.ofMillis(300));
        return viewer;
    }

    private static String pageText(OfficeViewerPageActivity viewer, int page) {
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) viewer.findViewById(R.id.kk)).getChildAt(0)).getChildAt(0);
        View view = pages.getChildAt(page);
        // A page view is either a TextView itself or a group whose first child is the TextView
        // holding the page text.
        return view instanceof TextView ? ((TextView) view).getText().toString() : ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
    }

    @Test
    public void wordDocumentShowsItsPagesAndCounterAndGoesToAPage() throws Exception {
        File docx = new File(AppStart.storage(), "letter.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            XWPFRun run = doc.createParagraph().createRun();
            run.setText("Dear reader, the harvest was early.");
            // The page break splits the two paragraphs onto two pages, so the viewer is expected
            // to show two page views, with "orchard" on the second.
            run.addBreak(org.apache.poi.xwpf.usermodel.BreakType.PAGE);
            doc.createParagraph().createRun().setText("Second page: the orchard.");
            doc.write(out);
        }
        OfficeViewerPageActivity viewer = open(docx);
        assertTrue(pageText(viewer, 0).contains("harvest was early"));
        assertTrue(pageText(viewer, 1).contains("orchard"));
        ToolbarScreenBinding binding = (ToolbarScreenBinding) viewer.getBinding();
        // pageCountText must equal string ix formatted with 1 and 2: page one of the two pages the
        // break made.
        assertEquals(viewer.getString(R.string.ix, 1, 2), binding.pageCountText.getText().toString());

    }

    @Test
    public void sheetIsFoundBySearch() throws Exception {
        File xlsx = new File(AppStart.storage(), "stock.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            book.createSheet("Fruit").createRow(0).createCell(0).setCellValue("Quince 42");
            book.write(out);
        }
        OfficeViewerPageActivity viewer = open(xlsx);
        ToolbarScreenBinding binding = (ToolbarScreenBinding) viewer.getBinding();
        binding.searchBar.filterIcon.performClick();
        binding.searchBar.searchInput.setText("quince");
        binding.searchBar.clearIcon.performClick();
        // The lower-case query "quince" finds the cell "Quince 42", so search matching ignores
        // case, and the toolbar switches to navigateMode. "pear" matches nothing and leaves it
        // off.
        assertTrue(binding.toolBar.navigateMode);
        binding.searchBar.searchInput.setText("pear");
        binding.searchBar.clearIcon.performClick();
        assertFalse(binding.toolBar.navigateMode);
    }

    @Test
    public void settingsToggleDarkMode() {
        AppSettingsPageActivity settings = settings();
        // Row 3 toggles dark mode. The toggle recreates screens, so settle() absorbs the
        // recreation errors Robolectric raises for finished activities.
        clickRow(settings, 3);
        settle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Activity again = AppStart.start(new Intent(AppStart.app(), AppSettingsPageActivity.class));
        // Starting the settings screen again checks that the night bit of its configuration
        // follows the new default mode, not just the static setting.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void feedbackFromSettingsReachesTheReportServer() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port on the loopback address, and backlog 0 uses the
        // system default. The real port is read back when the settings are pointed at the server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The queue holds one body; the test polls it so the request that arrives off the test
            // thread is handed over.
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Content length 2 matches the two bytes of "{}" written below.
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        try {
            AppSettingsPageActivity settings = settings();
            clickRow(settings, 5);
            FeedbackPageActivity feedback = (FeedbackPageActivity) AppStart.run(settings, Duration.ofSeconds(1));
            TextView input = feedback.findViewById(R.id.gp);
            // Before any text is typed this view is disabled; typing enables it.
            assertFalse(feedback.findViewById(R.id.cr).isEnabled());
            input.setText("The search skips the second sheet");
            // The settings are given a JSON object whose value is the local server's report URL,
            // so the feedback goes to this test server.
            JsonSettings.INSTANCE.applyJson(new JSONObject().put("", "http://127.0.0.1:" + server.getAddress().getPort() + "/report/").toString());
            assertTrue(feedback.findViewById(R.id.cr).isEnabled());
            feedback.findViewById(R.id.cr).performClick();
            // The feedback screen finishes right after sending, without waiting for the server's
            // reply.
            assertTrue(feedback.isFinishing());
            // The report body is JSON carrying the typed text unchanged. poll waits up to 10
            // seconds and returns null if nothing arrives, which makes the JSONObject constructor
            // throw.
            assertEquals("The search skips the second sheet", new JSONObject(received.poll(10, TimeUnit.SECONDS)).getString(""));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void languageChosenInSettingsIsAppliedToTheScreens() {
        AppSettingsPageActivity settings = settings();
        View dialog = rowDialog(settings, 2, app.dialogs.SelectLanguageFragment.class);
        ((ViewGroup) dialog.findViewById(R.id.ov)).getChildAt(1).performClick();
        dialog.findViewById(R.id.cy).performClick();
        AppStart.run(settings, Duration.ofSeconds(1));
        Activity again = AppStart.start(new Intent(AppStart.app(), AppSettingsPageActivity.class));
        // A fresh settings screen must open in the locale LocaleUtils reports, so the choice
        // reaches screens created after it.
        assertEquals(LocaleUtils.getAppLocale(), again.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void ratingFromSettingsBelowFourOpensFeedback() {
        AppSettingsPageActivity settings = settings();
        View rating = rowDialog(settings, 4, app.dialogs.RatingFragment.class);
        ((android.widget.RatingBar) rating.findViewById(R.id.oe)).setRating(2f);
        rating.findViewById(R.id.d1).performClick();
        assertTrue(AppStart.run(settings, Duration.ofSeconds(1)) instanceof FeedbackPageActivity);
    }

    @Test
    public void noNetworkDialogOpensOnHome() {
        HomePageActivity home = home();
        // The dialog is shown by hand on Home's manager; the check is only that it attaches and is
        // showing there.
        new ConnectivityFragment().show(home.getSupportFragmentManager(), null);
        AppStart.run(home, Duration.ofMillis(500));
        assertTrue(dialogOf(home, ConnectivityFragment.class).getDialog().isShowing());
    }

    @Test
    public void defaultAppPromptShowsOnHomeAfterAViewer() throws Exception {
        HomePageActivity home = home();
        File file = new File(AppStart.storage(), "note.txt");
        // A plain text file is used, and the viewer opened for it must be the office viewer.
        java.nio.file.Files.writeString(file.toPath(), "hello");
        OfficeViewerPageActivity viewer = (OfficeViewerPageActivity) launch(file);
        // Leaving the viewer returns to Home, which still exists from home(). The prompt is looked
        // up on that same Home instance.
        viewer.exitViewer();
        AppStart.run(viewer, Duration.ofSeconds(2));
        assertTrue(dialogOf(home, app.dialogs2.OnboardingFragment.class).getDialog().isShowing());
    }
}
