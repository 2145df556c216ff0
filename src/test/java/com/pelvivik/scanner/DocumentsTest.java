/*
 * Drives the app under Robolectric to check documents: Home's per-type documents tab, a file sent
 * by another app through a file VIEW intent or a content URI, and the PDF viewer's pages, search,
 * go-to-page, password, rotation, favourite and last-page memory. Fixtures are written into
 * AppStart's storage folder with PDFBox, POI or Files. Screens are then started with
 * AppStart.start or built directly and tracked, and AppStart.run moves them on, following any
 * activity or service started on the way. After each test, AppStart.close destroys the tracked
 * screens and clears the statics that would otherwise carry over to the next test's Application.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import app.filelist.actions.FileListFragment;
import com.pelvivik.scanner.ui.language.LanguagePageActivity;
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;
import java.util.Arrays;
import android.view.ViewGroup;
import app.choice.ChoiceDialog;
import app.data.DocumentTypes;
import app.mode.ModeTabFragment;
import app.search.ItemListFragment;
import app.search.TabbedFragment;
import com.google.android.material.tabs.TabLayout;
import app.dialog.PasswordDialog;
import app.dialog.TextInputDialog;
import app.pdf.pageview.PdfPageView;
import app.ui.binding.ButtonEditBinding;
import app.ui.binding.GridCardBinding;
import app.ui.binding.PasswordDialogBinding;
import app.ui.binding.PdfViewerScreenBinding;
import app.ui.item.PageToolbarHolder;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import pdfcache.PdfDatabaseHolder;
import pdfcache.SessionRecord;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.io.FileInputStream;
import java.io.BufferedInputStream;
import app.quarevel.SeekableStream;
import com.artifex.mupdf.fitz.SeekableInputStream;
import java.io.FileNotFoundException;
import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.home.HomePageActivity;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import app.data.RecordInfo;
import app.viewer2.PdfViewModel;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;
import java.io.File;
import java.time.Duration;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Documents: the list on Home, a file sent by another app, and the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsTest {
    @After
    public void close() throws ReflectiveOperationException {
        // Runs after every test, so screens built here through AppStart.track are ended too, not
        // only those started by AppStart.start.
        AppStart.close();
    }

    /** A PDF in shared storage with one line of text a page. */
    static File pdf(String name, String... pages) throws Exception {
        File file = new File(AppStart.storage(), name);
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream out = new PDPageContentStream(doc, page)) {
                    out.beginText();
                    // Helvetica at 24 pt, starting 72 pt from the left and 600 pt from the bottom
                    // of PDFBox's default page; there is one text block per page, so page i shows
                    // pages[i].
                    out.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
                    out.newLineAtOffset(72, 600);
                    out.showText(text);
                    out.endText();
                }
            }
            // Saving writes over any file of the same name, so a test that reuses a name such as
            // sent.pdf gets a fresh document.
            doc.save(file);
        }
        return file;
    }

    /** The viewer as the app opens it for a document of the list: the record under the viewer's file extra. */
    static ActivityController<PdfViewerPageActivity> viewer(RecordInfo record) {
        Intent intent = new Intent(AppStart.app(), PdfViewerPageActivity.class)
                .putExtra(PdfViewModel.pdfFileExtra, (android.os.Parcelable) record);
        // track lets AppStart.close destroy this controller after the test. setup() takes the
        // screen through create, start, resume and visible.
        ActivityController<PdfViewerPageActivity> viewer = AppStart.track(Robolectric.buildActivity(PdfViewerPageActivity.class, intent)).setup();
        // Three seconds of run let the viewer's background loading finish. The activity that run
        // returns is dropped, because callers need this controller.
        AppStart.run(viewer.get(), Duration.ofSeconds(3));
        return viewer;
    }

    static RecordInfo record(File file) {
        // Name, path, time and size come from the real file; the id is fixed at 1 and the type at
        // application/pdf, whatever the file is.
        return new RecordInfo(1L, file.getName(), file.getPath(), file.lastModified(), file.length(), "application/pdf",
                null, false, false, "");
    }

    static PdfViewerPageActivity viewer(File file) {
        // For tests that need only the activity; the controller stays tracked, so close still
        // destroys it.
        return viewer(record(file)).get();
    }

    /** The test's documents in shared storage: two PDFs, a Word, an Excel, a PowerPoint and a text file. */
    static void documents() throws Exception {
        // Two PDFs, with two pages and one page, then one file of each office kind and a plain
        // text file, all in the storage root.
        pdf("apple.pdf", "one apple", "two banana");
        pdf("cherry.pdf", "three cherry");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(new File(AppStart.storage(), "note.docx"))) {
            doc.createParagraph().createRun().setText("a word file");
            doc.write(out);
        }
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(new File(AppStart.storage(), "sheet.xlsx"))) {
            book.createSheet().createRow(0).createCell(0).setCellValue("a sheet");
            book.write(out);
        }
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(new File(AppStart.storage(), "slides.pptx"))) {
            // One empty slide is enough to save a valid pptx.
            show.createSlide();
            show.write(out);
        }
        Files.writeString(new File(AppStart.storage(), "plain.txt").toPath(), "a text file");
    }

    /** From the launcher: Welcome, Language (confirmed), Home, storage access granted at the prompt. */
    static HomePageActivity home() {
        // The launcher intent starts Welcome, and five seconds of run follow it to the language
        // screen.
        Activity language = AppStart.run(AppStart.start(AppStart.intentFor(null)), Duration.ofSeconds(5));
        // The click confirms the language; run then follows the activity that is started, which
        // the cast expects to be Home.
        language.findViewById(R.id.cy).performClick();
        HomePageActivity home = (HomePageActivity) AppStart.run(language, Duration.ofSeconds(2));
        AppStart.acceptStoragePrompt(home);
        return (HomePageActivity) AppStart.run(home, Duration.ofSeconds(3));
    }

    /** Home's documents tab, reached from the start: the tab host and its per-type pager. */
    static TabbedFragment documentsTab() throws Exception {
        // The fixtures are written before any screen starts, so they are on disk by the time
        // storage access is granted.
        documents();
        HomePageActivity home = home();
        // Index 2 is the bottom bar's third item; the extra half second lets its fragments settle.
        AppStart.openTab(home, 2);
        AppStart.run(home, Duration.ofMillis(500));
        // If no fragment carries the tag "f2", mode is null and the next line throws
        // NullPointerException.
        ModeTabFragment mode = (ModeTabFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
        return (TabbedFragment) mode.getChildFragmentManager().findFragmentByTag(TabbedFragment.class.getName());
    }

    @Test
    public void homeListsDocumentsByType() throws Exception {
        TabbedFragment tab = documentsTab();
        ViewGroup root = (ViewGroup) tab.requireView();
        TabLayout tabs = root.findViewById(R.id.pager_tabs);
        // The pager has one tab for each entry of DocumentTypes.typeCodes, and the child fragment
        // at index 0 must be an item list.
        assertEquals(DocumentTypes.typeCodes.length, tabs.getTabCount());
        assertTrue(tab.getChildFragmentManager().getFragments().get(0) instanceof ItemListFragment);
    }

    @Test
    public void selectSeveralSortAndSearchFromTheTab() throws Exception {
        TabbedFragment tab = documentsTab();
        View root = tab.requireView();
        root.findViewById(R.id.pager_select).performClick();
        // pager_select switches the tab's selection flag on; pager_close then ends selection
        // before the sort button is tried.
        assertTrue(tab.getSelectionMode().getValue());
        root.findViewById(R.id.pager_close).performClick();
        root.findViewById(R.id.pager_sort).performClick();
        AppStart.run(tab.requireActivity(), Duration.ofMillis(500));
        // AppStart.shown throws AssertionError when no ChoiceDialog is among the parent manager's
        // fragments, so this line is itself the check.
        AppStart.shown(tab.getParentFragmentManager(), ChoiceDialog.class);
        root.findViewById(R.id.pager_action).performClick();
        AppStart.run(tab.requireActivity(), Duration.ofMillis(500));
        // After pager_action, the tab is hidden and a FileListFragment appears in the same parent
        // manager.
        assertTrue(tab.isHidden());
        AppStart.shown(tab.getParentFragmentManager(), FileListFragment.class);
    }

    @Test
    public void fileFromAnotherAppOpens() throws Exception {
        File file = pdf("sent.pdf", "sent page");
        LanguagePageActivity language = (LanguagePageActivity) AppStart.run(AppStart.start(AppStart.intentFor(file)), Duration.ofSeconds(5));
        // The active record's subtitle holds the path of the copy the app made; its bytes must
        // match the sent file byte for byte.
        File copy = new File(language.getViewModel().getActiveRecord().subtitle);
        assertTrue(Arrays.equals(Files.readAllBytes(file.toPath()), Files.readAllBytes(copy.toPath())));
        language.findViewById(R.id.cy).performClick();
        Activity next = AppStart.run(language, Duration.ofSeconds(3));
        // Either viewer is accepted: the check is only that confirming the language leads on to a
        // document viewer.
        assertTrue(next instanceof OfficeViewerPageActivity || next instanceof PdfViewerPageActivity);
    }

    /** Another app's provider: one file, under a display name that holds a parent-folder step (its bytes are registered with the resolver). */
    public static final class SendingApp extends AppStart.QueryOnlyProvider {
        /**
         * Static so the test can set the file before Robolectric creates the provider instance.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The projection becomes the cursor's columns, and every row holds only the display
            // name. A projection with more than one column would make addRow throw
            // IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The "../" prefix checks that the copy stays inside the cache folder whatever name
            // the sender gives.
            cursor.addRow(new Object[] {"../" + file.getName()});
            return cursor;
        }
    }

    @Test
    public void fileFromAnotherAppIsCopiedIntoTheCacheFolderWhateverItsDisplayName() throws Exception {
        SendingApp.file = pdf("sent.pdf", "sent page");
        // The provider answers the name query under the authority sending.app. The bytes come
        // separately, from the resolver's input-stream supplier registered below.
        Robolectric.setupContentProvider(SendingApp.class, "sending.app");
        Uri uri = Uri.parse("content://sending.app/sent");
        shadowOf(AppStart.app().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            // Each open of the URI gets a new stream, so every read starts at byte 0.
            try {
                return new FileInputStream(SendingApp.file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        LanguagePageActivity language = (LanguagePageActivity) AppStart.run(AppStart.start(intent.setPackage(AppStart.app().getPackageName())), Duration.ofSeconds(5));
        // Canonical paths resolve any "../", so the comparison of the parent with the cache folder
        // is exact.
        File copy = new File(language.getViewModel().getActiveRecord().subtitle).getCanonicalFile();
        assertEquals(language.getCacheDir().getCanonicalFile(), copy.getParentFile());
        assertTrue(Arrays.equals(Files.readAllBytes(SendingApp.file.toPath()), Files.readAllBytes(copy.toPath())));
    }

    /** Another app's document as a stream that skips nothing backwards (a buffered one): reading goes back by opening it again. */
    @Test
    public void documentFromAnotherAppReadsAgainFromItsStart() throws Exception {
        File file = pdf("sent.pdf", "sent page");
        Uri uri = Uri.parse("content://sending.app/buffered");
        // Only a stream supplier is registered for this URI, with no provider behind it.
        shadowOf(AppStart.app().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new BufferedInputStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        SeekableStream stream = new SeekableStream(AppStart.app(), uri);
        byte[] first = new byte[16];
        byte[] again = new byte[16];
        stream.read(first);
        stream.seek(0, SeekableInputStream.SEEK_SET);
        stream.read(again);
        // The same first 16 bytes before and after seeking to 0 show that reading restarted from
        // the document's start.
        assertTrue(Arrays.equals(first, again));
    }

    /** The dialog fragment of the given type that the activity shows. */
    static <T> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return AppStart.shown(activity.getSupportFragmentManager(), type);
    }

    @Test
    public void viewerShowsPagesAndThumbnails() throws Exception {
        PdfViewerPageActivity viewer = viewer(pdf("three.pdf", "one apple", "two banana", "three cherry"));
        PdfViewerScreenBinding binding = viewer.getViewBinding();
        assertEquals(3, binding.pdfViewer.getCore().pageCount);
        // The core reports three pages, and the thumbnail list has one item for each page.
        assertEquals(3, binding.pageList.getAdapter().getItemCount());
        PdfPageView page = (PdfPageView) binding.pdfViewer.gestureView.getDisplayedView();
        // At least one dark pixel means text was drawn, not a blank or transparent bitmap.
        assertTrue(darkPixels(page.getPageBitmap()) > 0);
    }

    static int darkPixels(Bitmap bitmap) {
        // Samples every second pixel in each direction, a quarter of the bitmap. A 200×200 bitmap
        // gives 10,000 samples.
        int dark = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                // Only red and alpha are read: red below 100 with alpha above 200 counts, so a
                // pure blue or green pixel also counts as dark.
                dark += Color.red(bitmap.getPixel(x, y)) < 100 && Color.alpha(bitmap.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        return dark;
    }

    @Test
    public void searchFindsWordOnItsPage() throws Exception {
        PdfViewerPageActivity viewer = viewer(pdf("three.pdf", "one apple", "two banana", "three cherry"));
        PdfViewerScreenBinding binding = viewer.getViewBinding();
        // iconTwo opens the search panel. After the search, the expected page 2 is zero-based, the
        // third page, which holds "three cherry".
        binding.thumbnailPanel.iconTwo.performClick();
        binding.thumbnailPanel.searchInput.setText("cherry");
        binding.thumbnailPanel.searchButton.performClick();
        AppStart.run(viewer, Duration.ofSeconds(2));
        assertEquals(2, binding.pdfViewer.getCurrentPage());
    }

    @Test
    public void searchReachesItsPageAfterTheOfficeViewerShowedDocuments() throws Exception {
        home();
        File docx = new File(AppStart.storage(), "two.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("first paragraph");
            doc.createParagraph().createRun().setText("second paragraph");
            doc.write(out);
        }
        File txt = new File(AppStart.storage(), "plain.txt");
        Files.writeString(txt.toPath(), "a text file");
        // Both files are opened in the office viewer from file VIEW intents before the PDF search
        // runs in the same process.
        for (File file : new File[] {docx, txt}) {
            assertTrue(AppStart.run(AppStart.start(AppStart.intentFor(file)), Duration.ofSeconds(5)) instanceof OfficeViewerPageActivity);
        }
        PdfViewerPageActivity viewer = viewer(pdf("three.pdf", "one apple", "two banana", "three cherry"));
        PdfViewerScreenBinding binding = viewer.getViewBinding();
        // Shown and enabled are checked before each click, because performClick calls the listener
        // even on a hidden or disabled view.
        assertTrue(binding.thumbnailPanel.iconTwo.isShown() && binding.thumbnailPanel.iconTwo.isEnabled());
        binding.thumbnailPanel.iconTwo.performClick();
        binding.thumbnailPanel.searchInput.setText("cherry");
        assertTrue(binding.thumbnailPanel.searchButton.isShown() && binding.thumbnailPanel.searchButton.isEnabled());
        binding.thumbnailPanel.searchButton.performClick();
        // Five seconds here, against two in the simpler search test.
        AppStart.run(viewer, Duration.ofSeconds(5));
        assertEquals(2, binding.pdfViewer.getCurrentPage());
    }

    @Test
    public void goToPageFromTheMenuClampsToPageCount() throws Exception {
        PdfViewerPageActivity viewer = viewer(pdf("three.pdf", "one", "two", "three"));
        PdfViewerScreenBinding binding = viewer.getViewBinding();
        // iconFour opens the page menu; its binding is a GridCardBinding, and itemTwo opens the
        // page-number input.
        binding.thumbnailPanel.iconFour.performClick();
        AppStart.run(viewer, Duration.ofMillis(500));
        GridCardBinding menu = (GridCardBinding) shown(viewer, PageToolbarHolder.class).getBinding();
        menu.itemTwo.performClick();
        AppStart.run(viewer, Duration.ofMillis(500));
        ButtonEditBinding input = (ButtonEditBinding) shown(viewer, TextInputDialog.class).getBinding();
        assertFalse(input.button.isEnabled()); // the field starts empty: a tap does nothing, the page stays
        input.editor.setText("9");
        // "9" is beyond the three pages, so the button stays disabled; "2" lies within range and
        // enables it.
        assertFalse(input.button.isEnabled());
        input.editor.setText("2");
        assertTrue(input.button.isShown() && input.button.isEnabled());
        input.button.performClick();
        AppStart.run(viewer, Duration.ofMillis(500));
        // The number typed is one-based and getCurrentPage is zero-based, so page "2" reads as 1.
        assertEquals(1, binding.pdfViewer.getCurrentPage());
        // Index 7 on a three-page document leaves the current page at the last one, index 2.
        binding.pdfViewer.gestureView.setDisplayedViewIndex(7);
        assertEquals(2, binding.pdfViewer.getCurrentPage());
    }

    @Test
    public void protectedPdfTakesOnlyTheRightPassword() throws Exception {
        File file = pdf("locked.pdf", "secret page");
        try (PDDocument doc = Loader.loadPDF(file)) {
            // Re-saves the PDF encrypted, with owner password "owner" and user password "right",
            // so opening it then needs a password.
            doc.protect(new StandardProtectionPolicy("owner", "right", new AccessPermission()));
            doc.save(file);
        }
        PdfViewerPageActivity viewer = viewer(file);
        PasswordDialog dialog = shown(viewer, PasswordDialog.class);
        PasswordDialogBinding input = (PasswordDialogBinding) dialog.getBinding();
        input.passwordInput.passwordField.setText("wrong");
        input.cancelButton.performClick(); // its listener submits (PasswordDialogClickListener case 0)
        AppStart.run(viewer, Duration.ofSeconds(1));
        // A wrong password shows the error text and leaves the viewer without a core.
        assertEquals(View.VISIBLE, input.errorText.getVisibility());
        assertEquals(null, viewer.getViewBinding().pdfViewer.getCore());
        input.passwordInput.passwordField.setText("right");
        input.cancelButton.performClick();
        // until tries up to 200 rounds of 100 ms run plus a 50 ms sleep, about 30 seconds at most,
        // before it throws AssertionError.
        AppStart.until(viewer, () -> viewer.getViewBinding().pdfViewer.getCore() != null);
        assertEquals(1, viewer.getViewBinding().pdfViewer.getCore().pageCount);
    }

    @Test
    public void rotateTurnsTheScreen() throws Exception {
        PdfViewerPageActivity viewer = viewer(pdf("one.pdf", "one"));
        viewer.getViewBinding().thumbnailPanel.iconOne.performClick();
        // The check reads the orientation the activity requests, not the actual screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
    }

    @Test
    public void favouriteFromTheMenuIsStored() throws Exception {
        PdfViewerPageActivity viewer = viewer(pdf("fav.pdf", "one"));
        viewer.getViewBinding().thumbnailPanel.iconFour.performClick();
        AppStart.run(viewer, Duration.ofMillis(500));
        ((GridCardBinding) shown(viewer, PageToolbarHolder.class).getBinding()).icon.performClick();
        AppStart.run(viewer, Duration.ofSeconds(1));
        SessionRecord row = storedRecord(r -> r.pinned != null);
        assertTrue(row.pinned);
        assertTrue(row.archived);
    }

    /** The one row of the document database once it holds the value asked for (read off the main thread, as Room asks). */
    static SessionRecord storedRecord(Predicate<SessionRecord> ready) throws Exception {
        SessionRecord row = null;
        // Up to 100 rounds, 20 ms apart, about two seconds plus query time. If ready never holds,
        // the last row read is returned, or null when the table stays empty.
        for (int i = 0; i < 100 && (row == null || !ready.test(row)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            // Each round reads all rows on a new single-thread executor, because Room refuses
            // queries on the main thread; only the first row is kept.
            List<SessionRecord> rows = Executors.newSingleThreadExecutor().submit(() -> PdfDatabaseHolder.getDao().getAll()).get();
            row = rows.isEmpty() ? null : rows.get(0);
        }
        return row;
    }

    @Test
    public void exitKeepsTheLastPageReadForTheNextOpening() throws Exception {
        RecordInfo record = record(pdf("book.pdf", "one", "two", "three"));
        ActivityController<PdfViewerPageActivity> viewer = viewer(record);
        // Index 2 is the third page; Back then finishes the viewer and starts Home, which the next
        // started activity shows.
        viewer.get().getViewBinding().pdfViewer.gestureView.setDisplayedViewIndex(2);
        viewer.get().onBackPressed();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(viewer.get().isFinishing());
        assertEquals(HomePageActivity.class.getName(), shadowOf(AppStart.app()).getNextStartedActivity().getComponent().getClassName());
        // The controller is destroyed by hand before the stored count is read.
        viewer.pause().stop().destroy();
        assertEquals(Integer.valueOf(2), storedRecord(r -> r.count != null).count);
        // A second viewer for the same record opens at page index 2, the page left at exit.
        assertEquals(2, viewer(record).get().getViewBinding().pdfViewer.getCurrentPage());
    }

}
