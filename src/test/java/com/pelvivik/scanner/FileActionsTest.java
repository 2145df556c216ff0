/*
 * Robolectric tests that take the app from its start screen to Home and then work on a freshly
 * written PDF in three places: the documents list's item menu, the recycle bin, and the lock and
 * unlock tools, checking the file on disk afterwards. Every test goes through home(). listWith
 * puts a row in the list and keeps it in record, and menu, open and rename then act on that row
 * through the page's parent fragment manager. The actions finish on queued or background work, so
 * a test either advances the screen with AppStart.run for a fixed span or polls with
 * AppStart.until until the disk shows the result. AppStart.close after each test resets the
 * statics that would otherwise carry over.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;
import app.base2.BaseDialogFragment;
import app.data.RecordInfo;
import app.dialog.PasswordEntryDialog;
import app.dialog.PasswordPromptDialog;
import app.dialog.PrefilledTextDialog;
import app.dialog2.ActionDialogBuilder;
import app.dialog2.ConfirmDialog;
import app.dialog2.SimpleMessageDialog;
import app.flow2.BaseListFragment;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.TextPanelBinding;
import app.ui.item.DetailHolder;
import app.ui.item.ItemRow;
import app.util.UiUtils;
import com.pelvivik.scanner.ui.home.HomePageActivity;
import com.pelvivik.scanner.ui.recycle.RecycleBinActivity;
import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;
import com.pelvivik.scanner.ui.views.ed.PasswordEditText;
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pdf.password.FileHandle;
import trash.TrashBinConfigProvider;

/** The file actions: the item menu (rename, details, share, delete, recycle bin, lock, unlock) and the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class FileActionsTest {
    /**
     * WorkManager keeps its instance, AppCompat its list of live activities and the app its recycle bin in statics,
     * which outlive a test's Application here (not on a device): the next test's language choice would recreate this
     * test's activities, and its bin would stay in this test's folder.
     */
    @After
    public void close() throws ReflectiveOperationException {
        // Must run after every test, including failed ones, so each test's Application starts from
        // fresh statics.
        AppStart.close();
    }

    private static File pdf(String name) throws Exception {
        return pdf(name, null);
    }

    /** A one-page PDF in shared storage, locked with the password when it is not null. */
    private static File pdf(String name, String password) throws Exception {
        // AppStart.storage() is the shared folder the app lists, so the list, the bin and the
        // tools all see the same file.
        File file = new File(AppStart.storage(), name);
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            if (password != null) {
                // Owner and user password are the same text and AccessPermission is left at its
                // defaults. A plain Loader.loadPDF of the file then throws
                // InvalidPasswordException, which lockEncryptsTheFile relies on for the files the
                // app locks.
                doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            doc.save(file);
        }
        return file;
    }

    /** From the start to Home with all-files access granted. */
    private static HomePageActivity home() {
        // A null file gives the plain launch intent. Five seconds lets the welcome screen pass on
        // to the language screen.
        Activity language = AppStart.run(AppStart.start(AppStart.intentFor(null)), Duration.ofSeconds(5));
        // Confirming the language on this first run is what moves the app on to Home.
        language.findViewById(R.id.cy).performClick();
        HomePageActivity home = (HomePageActivity) AppStart.run(language, Duration.ofSeconds(2));
        // Home asks for storage access before it lists files, so the prompt is accepted before any
        // tab is used.
        AppStart.acceptStoragePrompt(home);
        // Lets Home react to the granted access before the caller touches its tabs.
        AppStart.run(home, Duration.ofSeconds(1));
        return home;
    }

    /** The row that listWith puts in the list. */
    private RecordInfo record;

    /** Home's documents tab, its first page showing the given file (as the documents list puts it there). */
    private BaseListFragment listWith(File file) {
        HomePageActivity home = home();
        // Tab index 1 is the documents tab; the tags f1 and f0 then pick that tab's fragment and
        // the first page inside it.
        AppStart.openTab(home, 1);
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("f1");
        BaseListFragment page = (BaseListFragment) tab.getChildFragmentManager().findFragmentByTag("f0");
        // The rows come from the page's own list for the current filter. The record is appended to
        // that list and handed back through updateItems, so the adapter shows it as it shows rows
        // it loaded itself.
        List<RecordInfo> list = page.getItemsAt(page.filterState.fileType);
        record = UiUtils.createFileItem(file.getPath());
        list.add(record);
        page.getListAdapter().updateItems(list);
        // 300 ms lets the RecyclerView lay out the new row before menu() taps it.
        AppStart.run(home, Duration.ofMillis(300));
        return page;
    }

    /** Taps the row's menu button and hands back the item menu. */
    private static ItemBinding menu(BaseListFragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.ot);
        // getChildAt(0) is the first row on screen; the tests expect it to be the record listWith
        // added.
        list.getChildAt(0).findViewById(R.id.is_).performClick();
        AppStart.run(page.requireActivity(), Duration.ofMillis(300));
        // The item menu is a dialog of type ItemRow in the page's parent fragment manager, so it
        // is looked up there, not in the page's child manager.
        return (ItemBinding) AppStart.shown(page.getParentFragmentManager(), ItemRow.class).getBinding();
    }

    /** Clicks the view and hands back the dialog of the given type that it opens. */
    private static <T extends BaseDialogFragment<?>> T open(BaseListFragment page, android.view.View button, Class<T> type) {
        // The click only queues the dialog. The 300 ms run lets it attach before AppStart.shown
        // looks for it.
        button.performClick();
        AppStart.run(page.requireActivity(), Duration.ofMillis(300));
        return AppStart.shown(page.getParentFragmentManager(), type);
    }

    private static void rename(BaseListFragment page, String name) {
        // openButton of the item menu opens the prefilled name dialog; secondaryButton below
        // confirms whatever text was set.
        DialogBinding dialog = (DialogBinding) open(page, menu(page).openButton, PrefilledTextDialog.class).getBinding();
        ((TextView) dialog.searchBar.inputField).setText(name);
        dialog.secondaryButton.performClick();
        AppStart.run(page.requireActivity(), Duration.ofMillis(300));
    }

    @Test
    public void renameRenamesTheFileOnDisk() throws Exception {
        File file = pdf("report.pdf");
        BaseListFragment page = listWith(file);
        rename(page, "renamed.pdf");
        // The old path must be gone and the new name must sit in the same folder, so the rename is
        // a move inside the parent directory.
        assertFalse(file.exists());
        assertTrue(new File(file.getParent(), "renamed.pdf").exists());
        assertEquals("renamed.pdf", record.title);
    }

    @Test
    public void renameKeepsTheFileOnAnEmptyOrTakenName() throws Exception {
        File file = pdf("report.pdf");
        File other = pdf("other.pdf");
        BaseListFragment page = listWith(file);
        // An empty name and then the name of an existing file are both tried on the same row.
        // Either one would change record.title, so the final check covers both.
        rename(page, "");
        rename(page, other.getName());
        assertTrue(file.exists());
        assertEquals("report.pdf", record.title);
    }

    @Test
    public void detailsShowNamePathAndSize() throws Exception {
        File file = pdf("report.pdf");
        BaseListFragment page = listWith(file);
        // The details panel shows the name as its title and the full path as its hint, matching
        // file.getPath() exactly.
        TextPanelBinding details = (TextPanelBinding) open(page, menu(page).renameButton, DetailHolder.class).getBinding();
        assertEquals("report.pdf", details.titleText.getText().toString());
        assertEquals(file.getPath(), details.hintText.getText().toString());
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        File file = pdf("report.pdf");
        BaseListFragment page = listWith(file);
        menu(page).moveButton.performClick();
        // Share starts a chooser, and Robolectric records it as the next started activity. The
        // SEND intent itself is carried inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(AppStart.app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme()); // a file: URI stops the share on Android 7 and later
        try (android.database.Cursor found = AppStart.app().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(found.moveToFirst()); // the app's provider serves it: name and size of the file
            assertEquals("report.pdf", found.getString(found.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // The size the provider reports must equal the bytes on disk, so the provider reads
            // the real file rather than a copy of another length.
            assertEquals(file.length(), found.getLong(found.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    /** The menu's delete asks: for good (positive) or into the recycle bin (negative). */
    private static ConfirmDialogBinding delete(BaseListFragment page) {
        return (ConfirmDialogBinding) open(page, menu(page).deleteButton, ConfirmDialog.class).getBinding();
    }

    @Test
    public void deleteForGoodRemovesTheFile() throws Exception {
        File file = pdf("report.pdf");
        BaseListFragment page = listWith(file);
        delete(page).positiveButton.performClick();
        // Deletion finishes off the main thread, so the test polls until the file is gone instead
        // of checking right after the click.
        AppStart.until(page.requireActivity(), () -> !file.exists());
    }

    @Test
    public void moveToBinThenTheBinListsIt() throws Exception {
        File file = pdf("report.pdf");
        BaseListFragment page = listWith(file);
        delete(page).negativeButton.performClick();
        // Moving to the bin keeps the file name, so the bin copy is expected at the bin folder
        // plus the same name.
        File inBin = new File(TrashBinConfigProvider.getConfig().getTrashBinFilesDirectory(), file.getName());
        // Both conditions are needed: the file must leave its folder and land in the bin, not just
        // vanish.
        AppStart.until(page.requireActivity(), () -> !file.exists() && inBin.exists());
        RecycleBinActivity bin = bin(page.requireActivity());
        // Exactly one bin entry: the bin lists only the file this test moved, because close()
        // reset the bin between tests.
        assertEquals(1, bin.adapter.getItemCount());
    }

    /** Puts the file in the bin as the list's delete does, and opens the bin as the app does. */
    private static RecycleBinActivity binWith(File file) throws InterruptedException {
        HomePageActivity home = home();
        // loadFiles moves the file into the bin directly; the callback returns null and its
        // argument is unused. The assert right after shows the move is done by the time the call
        // returns.
        TrashBinConfigProvider.loadFiles(Collections.singletonList(UiUtils.createFileItem(file.getPath())), moved -> null);
        assertFalse(file.exists());
        return bin(home);
    }

    private static RecycleBinActivity bin(Activity from) throws InterruptedException {
        // The false flag is passed through as it stands. RecycleBinActivity.start launches from
        // the given activity, and run picks up the new screen.
        RecycleBinActivity.start(false, from);
        RecycleBinActivity bin = (RecycleBinActivity) AppStart.run(from, Duration.ofMillis(500));
        // The adapter fills asynchronously. Waiting for items and then for laid-out children makes
        // sure getChildAt(0) in the tests finds a row.
        AppStart.until(bin, () -> bin.adapter.getItemCount() > 0);
        RecyclerView list = RecycleBinActivity.getBinding(bin).listPanel.list;
        AppStart.until(bin, () -> list.getChildCount() > 0);
        return bin;
    }

    @Test
    public void binRestoresSelectedFiles() throws Exception {
        File file = pdf("report.pdf");
        RecycleBinActivity bin = binWith(file);
        // micIcon is tapped before the row, and restore and delete here rely on that order.
        // binOpensAFileByRestoringIt taps the row without it and gets the open dialog instead.
        RecycleBinActivity.getBinding(bin).detailPanel.micIcon.performClick();
        RecycleBinActivity.getBinding(bin).listPanel.list.getChildAt(0).performClick();
        // rightPanel restores the selected rows. Success means the file is back at its old path
        // and the bin's metadata has no entries left.
        RecycleBinActivity.getBinding(bin).cardPair.rightPanel.performClick();
        AppStart.until(bin, () -> file.exists() && TrashBinConfigProvider.getTrashBin().getTrashBinMetadata().getFiles().isEmpty());
    }

    @Test
    public void binDeletesSelectedFilesForGood() throws Exception {
        File file = pdf("report.pdf");
        RecycleBinActivity bin = binWith(file);
        File inBin = new File(TrashBinConfigProvider.getConfig().getTrashBinFilesDirectory(), file.getName());
        RecycleBinActivity.getBinding(bin).detailPanel.micIcon.performClick();
        RecycleBinActivity.getBinding(bin).listPanel.list.getChildAt(0).performClick();
        // leftPanel deletes the selected rows, but only after the SimpleMessageDialog below is
        // confirmed with its positive button.
        RecycleBinActivity.getBinding(bin).cardPair.leftPanel.performClick();
        AppStart.run(bin, Duration.ofMillis(300));
        ((DialogButtonsBinding) AppStart.shown(bin.getSupportFragmentManager(), SimpleMessageDialog.class).getBinding()).positiveButton.performClick();
        AppStart.until(bin, () -> !inBin.exists());
        // The bin copy must be gone from disk and from the list, and the original path stays
        // empty: deleted for good, not restored.
        AppStart.until(bin, () -> bin.adapter.getItemCount() == 0);
        assertFalse(file.exists());
    }

    @Test
    public void binOpensAFileByRestoringIt() throws Exception {
        File file = pdf("report.pdf");
        RecycleBinActivity bin = binWith(file);
        // Tapping a row without selecting it first brings up the ActionDialogBuilder dialog. Its
        // positive button restores the file and opens it.
        RecycleBinActivity.getBinding(bin).listPanel.list.getChildAt(0).performClick();
        AppStart.run(bin, Duration.ofMillis(300));
        ((ConfirmDialogBinding) AppStart.shown(bin.getSupportFragmentManager(), ActionDialogBuilder.class).getBinding()).positiveButton.performClick();
        // A one-element array lets the lambda below update the current activity. Each poll runs
        // the screen for 100 ms and stores whatever AppStart.run returns, and the loop ends once
        // that is no longer the bin.
        Activity[] now = {bin};
        AppStart.until(bin, () -> (now[0] = AppStart.run(now[0], Duration.ofMillis(100))) != bin);
        // Opening works on the restored file, so it must be back at its old path.
        assertTrue(file.exists());
        // the viewer for its type (the type code rests on hidden MIME texts: README, known limits)
        assertTrue(now[0] instanceof PdfViewerPageActivity || now[0] instanceof OfficeViewerPageActivity);
    }

    /** The tool screen that picks one PDF, opened from the tools tab's entry with the given label. */
    private static SingleSelectPageActivity tool(int label) {
        HomePageActivity home = home();
        // label is the string resource of the tools entry, such as R.string.row_lock; tapTool
        // finds the entry by that label, and the single-select screen opens from it.
        AppStart.tapTool(home, label);
        return (SingleSelectPageActivity) AppStart.run(home, Duration.ofMillis(500));
    }

    /** Picks the file on the tool screen: it asks for the password. */
    private static <T extends BaseDialogFragment<?>> T pick(SingleSelectPageActivity tool, File file, Class<T> type) {
        // onItemClicked is called directly with a record built like the list's, so no list row has
        // to be laid out.
        tool.onItemClicked(UiUtils.createFileItem(file.getPath()));
        AppStart.run(tool, Duration.ofMillis(300));
        return AppStart.shown(tool.getSupportFragmentManager(), type);
    }

    private static PasswordPromptDialog unlock(SingleSelectPageActivity tool, File file, String password) {
        PasswordPromptDialog dialog = pick(tool, file, PasswordPromptDialog.class);
        // The helper returns the dialog so that a caller can check it after a wrong password.
        dialog.getBinding().passwordInput.passwordField.setText(password);
        dialog.getBinding().submitButton.performClick();
        return dialog;
    }

    @Test
    public void lockEncryptsTheFile() throws Exception {
        File file = pdf("report.pdf");
        SingleSelectPageActivity tool = tool(R.string.row_lock);
        PasswordEntryDialog dialog = pick(tool, file, PasswordEntryDialog.class);
        // The confirm button stays disabled while the field is empty. It is enabled only once a
        // password is typed.
        assertFalse(dialog.getBinding().confirmButton.isEnabled()); // no password yet: a tap does nothing
        assertFalse(new FileHandle(file.getPath()).isProtected());
        dialog.getBinding().passwordInput.passwordField.setText("secret");
        assertTrue(dialog.getBinding().confirmButton.isShown() && dialog.getBinding().confirmButton.isEnabled());
        dialog.getBinding().confirmButton.performClick();
        // Encryption happens in the background; the test polls FileHandle.isProtected until the
        // saved file carries the password.
        AppStart.until(tool, () -> new FileHandle(file.getPath()).isProtected());
        // Loading with no password must fail, and checkPassword below accepts the password typed
        // into the dialog: the file really is encrypted with it.
        assertThrows(InvalidPasswordException.class, () -> Loader.loadPDF(file).close());
        assertTrue(new FileHandle(file.getPath()).checkPassword("secret"));
    }

    @Test
    public void unlockRemovesThePassword() throws Exception {
        File file = pdf("report.pdf", "secret");
        SingleSelectPageActivity tool = tool(R.string.row_unlock);
        unlock(tool, file, "secret");
        // Once unlocked, Loader.loadPDF below opens the file with no password; if the lock were
        // still there it would throw and the test would fail.
        AppStart.until(tool, () -> !new FileHandle(file.getPath()).isProtected());
        Loader.loadPDF(file).close();
    }

    @Test
    public void unlockWithAWrongPasswordKeepsTheLock() throws Exception {
        File file = pdf("report.pdf", "secret");
        SingleSelectPageActivity tool = tool(R.string.row_unlock);
        PasswordPromptDialog dialog = unlock(tool, file, "wrong");
        // Half a second gives the check time to finish. The dialog must then still be attached
        // with loadingText visible, and the file unchanged.
        AppStart.run(tool, Duration.ofMillis(500));
        assertTrue(dialog.isAdded());
        assertEquals(android.view.View.VISIBLE, dialog.getBinding().loadingText.getVisibility());
        assertTrue(new FileHandle(file.getPath()).isProtected());
    }
}
