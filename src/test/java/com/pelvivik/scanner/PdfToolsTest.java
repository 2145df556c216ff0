/*
 * Drives each PDF tool through the real screens under Robolectric, starting from a first run that
 * passes Welcome and Language to reach Home. Helpers write real PDFs with PDFBox into
 * AppStart.storage(), open the merge or split picker, and answer the name dialog by finding the
 * ClearableInputDialog among a screen's fragments. Each test then follows the chain of activities
 * that AppStart.run returns, asserting on view models, button states and which screens are
 * finishing. AppStart.close runs after every test.
 */
package com.pelvivik.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.data.RecordInfo;
import app.dialog.ClearableInputDialog;
import app.home.HomeViewModel;
import app.ui.binding.DialogBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.SplitPreviewBinding;
import app.util.UiUtils;
import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.home.HomePageActivity;
import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;
import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;
import com.pelvivik.scanner.ui.merge.loading.MergingPageActivity;
import com.pelvivik.scanner.ui.merge.preview.SolbeDorPageActivity;
import com.pelvivik.scanner.ui.select.multiselect.MultiSelectPageActivity;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import mergelist.MergePreviewTouchCallback;
import app.gallery.thumbs.ThumbnailAdapter;
import app.pdf.files.FlowStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import s5.PathUtil;
import support.ActivityNav;

/**
 * The PDF tools from the screens the app opens for them: merge, split, import of a picked document and scan.
 * Each runs up to the step where values put under one hidden extra key overwrite each other (README).
 */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {
    @After
    public void close() throws ReflectiveOperationException {
        AppStart.close();
    }

    /** The app from its start to Home (first run: Welcome, Language, Home). */
    private static HomePageActivity home() {
        // On a first run the start screen gives way to Language within five seconds. Clicking the
        // view with id cy, without touching the language list, is enough to move on. The cast
        // fails if anything but Home is in front two seconds later.
        Activity language = AppStart.run(AppStart.start(AppStart.intentFor(null)), Duration.ofSeconds(5));
        language.findViewById(R.id.cy).performClick();
        return (HomePageActivity) AppStart.run(language, Duration.ofSeconds(2));
    }

    /** A PDF in shared storage whose pages have the given widths. */
    private static RecordInfo pdf(String name, float... widths) throws Exception {
        // Each page takes its width from the varargs and a fixed height of 500 points, so
        // pdf("first.pdf", 100, 110) gives a two-page file with pages 100 and 110 wide.
        File file = new File(AppStart.storage(), name);
        // Try-with-resources closes the document after saving, even if save throws.
        try (PDDocument doc = new PDDocument()) {
            for (float width : widths) {
                doc.addPage(new PDPage(new PDRectangle(width, 500)));
            }
            doc.save(file);
        }
        // Tests compare files by this record's subtitle, and the import test turns the subtitle
        // back into a File, so it holds the saved path.
        return UiUtils.createFileItem(file.getPath());
    }

    /** Types a name into the app's name dialog (its default name is hidden, so empty here) and confirms it. */
    private static DialogBinding nameIt(FragmentActivity activity, String name) {
        // Gives the dialog 300 ms to appear before the fragment list is searched; a dialog that is
        // slower than that ends in the AssertionError below.
        AppStart.run(activity, Duration.ofMillis(300));
        // The first ClearableInputDialog found is used. The same dialog type names the file for
        // import, merge and split.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClearableInputDialog) {
                DialogBinding binding = (DialogBinding) ((ClearableInputDialog) fragment).getBinding();
                ((EditText) binding.searchBar.inputField).setText(name);
                // The binding is returned so a caller can inspect the dialog after confirming, as
                // the import test does with titleText.
                binding.secondaryButton.performClick();
                return binding;
            }
        }
        throw new AssertionError("no name dialog on " + activity);
    }

    /** Clicks the button that asks for the new file's name, names it, and gives the screen the app goes to. */
    private static Activity nameAndGo(FragmentActivity screen, View button, String name) {
        // The click opens the dialog, nameIt waits for it and confirms, and 100 ms later the
        // screen in front is the one the app went to.
        button.performClick();
        nameIt(screen, name);
        return AppStart.run(screen, Duration.ofMillis(100));
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView that was never measured and laid out has no bound view holders, so the
        // lookup would return null. measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 2000
        // px bounds leave room for the rows the tests touch. A position outside the bound rows
        // still gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The files as the documents list holds them, and the merge picker opened on them with the first chosen. */
    private static MultiSelectPageActivity multiSelect(Activity home, RecordInfo... files) {
        // The files go into the main view model's pdfFiles before loadFiles. The picker intent
        // carries only the first file's subtitle, which the merge test finds preselected at index
        // 0. Called with no files, files[0] throws ArrayIndexOutOfBoundsException.
        PDFApplication.mainViewModel.pdfFiles.addAll(Arrays.asList(files));
        PDFApplication.mainViewModel.loadFiles();
        ActivityNav.start(PDFApplication.mainViewModel.createMultiSelectIntent((List) Arrays.asList(files[0].subtitle)), home, false);
        return (MultiSelectPageActivity) AppStart.run(home, Duration.ofSeconds(1));
    }

    /** The split entry of the tools tab, then the source picked on its one-PDF screen. */
    private static SplitPreviewPageActivity splitPreview(HomePageActivity home, RecordInfo source) throws InterruptedException {
        tool(home, R.string.row_split);
        SingleSelectPageActivity picker = (SingleSelectPageActivity) AppStart.run(home, Duration.ofMillis(500));
        // The pick goes through the picker's item callback rather than a row click, so no list
        // layout is needed.
        picker.onItemClicked(source);
        SplitPreviewPageActivity preview = (SplitPreviewPageActivity) AppStart.run(picker, Duration.ofMillis(100));
        // the page count and the thumbnails' document are read on worker threads, in real time
        for (int i = 0; i < 250 && preview.previewController == null; i++) {
            Thread.sleep(20);
            AppStart.run(preview, Duration.ofMillis(100));
        }
        return preview;
    }

    /** Home's tools tab, with shared-storage access granted on Home's prompt, then its entry with the given label. */
    private static void tool(HomePageActivity home, int label) {
        AppStart.acceptStoragePrompt(home);
        AppStart.tapTool(home, label);
    }

    @Test
    public void mergeChoosesOrdersAndNamesTheFiles() throws Exception {
        RecordInfo first = pdf("first.pdf", 100, 110);
        RecordInfo second = pdf("second.pdf", 200, 210, 220);
        HomePageActivity home = home();
        MultiSelectPageActivity select = multiSelect(home, first, second);
        // The picker opened on first.pdf has it selected already, at index 0.
        assertEquals(first.subtitle, select.adapter.selectedItems.get(0).subtitle);
        // Clicking row 1 adds second.pdf to the selection; the list's button then opens the merge
        // preview.
        row(((ListBinding) select.getBinding()).recyclerView, 1).itemView.performClick();
        ((ListBinding) select.getBinding()).button.performClick();

        // With two files in the preview, its merge button is enabled.
        SolbeDorPageActivity preview = (SolbeDorPageActivity) AppStart.run(select, Duration.ofSeconds(1));
        ListBinding list = (ListBinding) preview.getBinding();
        assertTrue(list.button.isEnabled());
        // Dragging row 1 onto row 0 through the touch callback's onMove swaps the two entries, so
        // the view model's pages list becomes second, first.
        new MergePreviewTouchCallback().onMove(list.recyclerView, row(list.recyclerView, 1), row(list.recyclerView, 0));
        List<?> pages = preview.getViewModel().pages;
        assertEquals(Arrays.asList(second.subtitle, first.subtitle),
                Arrays.asList(((RecordInfo) pages.get(0)).subtitle, ((RecordInfo) pages.get(1)).subtitle));
        MergingPageActivity merging = (MergingPageActivity) nameAndGo(preview, list.button, "merged");
        // The merging view model holds the canonicalized path for the typed name, not the bare
        // name "merged".
        assertEquals(PathUtil.canonicalize("merged"), merging.getViewModel().getLabel());
        // Within five seconds the merge completes and the PDF viewer is in front.
        assertTrue(AppStart.run(merging, Duration.ofSeconds(5)) instanceof PdfViewerPageActivity);
        // the screens above the picker close, the ones below it stay
        assertTrue(preview.isFinishing());
        // Neither Home nor the picker may be finishing.
        assertFalse(home.isFinishing() || select.isFinishing());
    }

    @Test
    public void mergeNeedsTwoFiles() throws Exception {
        // A single one-page file still opens the preview, but with one entry its merge button
        // stays disabled.
        MultiSelectPageActivity select = multiSelect(home(), pdf("only.pdf", 100));
        ((ListBinding) select.getBinding()).button.performClick();
        SolbeDorPageActivity preview = (SolbeDorPageActivity) AppStart.run(select, Duration.ofSeconds(1));
        assertEquals(1, preview.getViewModel().pages.size());
        assertFalse(((ListBinding) preview.getBinding()).button.isEnabled());
    }

    @Test
    public void splitChoosesPagesAndNamesTheFile() throws Exception {
        HomePageActivity home = home();
        // The source has three pages; splitPreview returns once the controller exists.
        SplitPreviewPageActivity preview = splitPreview(home, pdf("source.pdf", 100, 110, 120));
        SplitPreviewBinding binding = (SplitPreviewBinding) preview.getBinding();
        // The controller counts one item per PDPage written.
        assertEquals(3, preview.previewController.getItemCount());
        // the adapter's own load of the document counts its pages
        ThumbnailAdapter own = new ThumbnailAdapter(preview.previewController.source, "");
        // own is a second adapter on the same source and is checked only for its page count;
        // AppStart.until keeps the app running until the count reads 3.
        AppStart.until(preview, () -> own.getItemCount() == 3);
        // Pages are chosen out of order, the third page first; pending later holds [0, 2], in page
        // order rather than click order.
        row(binding.recyclerView, 2).itemView.performClick();
        row(binding.recyclerView, 0).itemView.performClick();
        // 300 ms lets the split button's state follow the selection.
        AppStart.run(preview, Duration.ofMillis(300));
        assertTrue(binding.splitButton.isEnabled());
        SplittingPageActivity splitting = (SplittingPageActivity) nameAndGo(preview, binding.splitButton, "pages");
        // pending is read after naming, once the splitting screen is in front.
        assertEquals(Arrays.asList(0, 2), preview.previewController.pending);
        // As with merge, the file name is the canonicalized path for "pages".
        assertEquals(PathUtil.canonicalize("pages"), splitting.getViewModel().getFileName());
        assertTrue(AppStart.run(splitting, Duration.ofSeconds(5)) instanceof PdfViewerPageActivity);
    }

    @Test
    public void splitNeedsAPage() throws Exception {
        // A two-page source with no page chosen yet, so split starts disabled.
        SplitPreviewPageActivity preview = splitPreview(home(), pdf("source.pdf", 100, 110));
        SplitPreviewBinding binding = (SplitPreviewBinding) preview.getBinding();
        assertFalse(binding.splitButton.isEnabled());
        // Each press of the title bar's next icon flips the selection state: once enables split,
        // twice disables it again.
        binding.titleBar.nextIcon.performClick();
        assertTrue(binding.splitButton.isEnabled());
        binding.titleBar.nextIcon.performClick();
        assertFalse(binding.splitButton.isEnabled());
        // performClick calls the listener whether or not the view is enabled, so the empty
        // fragment list after 300 ms shows that no name dialog follows without a chosen page.
        binding.splitButton.performClick();
        AppStart.run(preview, Duration.ofMillis(300));
        assertTrue(preview.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** The screens' message store: a receiver that is already waiting gets the value put after it. */
    @Test
    public void storeHandsALaterValueToAWaitingReceiver() throws InterruptedException {
        // Each Kotlin suspend function is called from Java with its continuation, done, as the
        // last argument.
        FlowStore store = new FlowStore();
        // async on the Unconfined dispatcher with DEFAULT start runs receiveShared at once on this
        // thread up to its suspension, so the receiver is already waiting before put runs.
        Deferred<Object> received = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, done) -> store.receiveShared("pages", done));
        // runBlocking drives put to completion. The waiting receiver resumes on the thread that
        // delivers the value, so it has finished by the time runBlocking returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> store.put("pages", true, "value", done));
        // getCompleted throws IllegalStateException on a deferred that has not completed, so this
        // also shows the value was handed over during put.
        assertEquals("value", received.getCompleted());
    }

    @Test
    public void importNamesThePickedDocument() throws Exception {
        HomePageActivity home = home();
        RecordInfo picked = pdf("picked.pdf", 100, 110);
        // A file already at the canonicalized path for "taken" makes that name a clash; true from
        // createNewFile shows nothing was there before.
        assertTrue(new File(PathUtil.canonicalize("taken")).createNewFile());
        tool(home, R.string.row_import);
        // Import asks the system picker with ACTION_GET_CONTENT; Robolectric records the started
        // intent instead of opening anything.
        Intent pick = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked document comes back through Home's activity result as a file Uri built from
        // its subtitle.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked.subtitle))));

        // After confirming the clashing name, the dialog's titleText is visible. The second nameIt
        // finds a name dialog still on Home, and a free name lets the import go on.
        DialogBinding dialog = nameIt(home, "taken");
        assertEquals(View.VISIBLE, dialog.titleText.getVisibility());
        nameIt(home, "imported");
        // The import continues on the loading screen.
        assertTrue(AppStart.run(home, Duration.ofMillis(100)) instanceof LoadingPageActivity);
    }

    @Test
    public void scanEndsAtOnceWithoutAScanner() {
        HomePageActivity home = home();
        tool(home, R.string.row_scan);
        // No activity is started for scan, and a second later Home is still in front.
        assertNull(shadowOf(AppStart.app()).getNextStartedActivity());
        assertEquals(home, AppStart.run(home, Duration.ofSeconds(1)));
    }
}
