/*
 * Zero-argument callback whose behaviour is chosen by kind, used as the two actions of the page
 * toolbar sheet built in PageToolbarClickListener and also for a third, URI-based case. Kinds 0
 * and 1 take a RecordInfo in value and the PageToolbarHolder in extra: 0 records an event, applies
 * the shared preferences and opens MultiSelectPageActivity with the record's subtitle in a
 * one-item list, while 1 records an event and opens SplitPreviewPageActivity with the whole
 * record. Both dismiss the sheet after starting the screen. Any other kind treats value as a
 * DiffPair and extra as a Uri.
 */
package app.viewer2;

import android.content.Intent;
import android.net.Uri;


import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.select.multiselect.MultiSelectPageActivity;
import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import java.util.List;

import app.data.RecordInfo;
import app.ui.item.PageToolbarHolder;
import app.common.AppContext;
import strings.StringDecoder;
import kotlin.Pair;
import kotlin.Unit;
import l9.DiffPair;
import kotlin.jvm.functions.Function0;
import support.ActivityNav;

public final class PageActionCallable implements Function0 {

    /**
     * Selects the branch in invoke: 0 opens multi-select, 1 opens split preview, any other value
     * disposes the pair and opens the Uri.
     */
    public final int kind;

    /**
     * Its type depends on kind: a RecordInfo, possibly null, for kinds 0 and 1, and a DiffPair
     * otherwise.
     */
    public final Object value;

    public final PdfViewerPageActivity activity;

    /**
     * The PageToolbarHolder to dismiss for kinds 0 and 1, and a Uri for any other kind.
     */
    public final Object extra;

    public PageActionCallable(Object value, PdfViewerPageActivity activity, Object extra, int kind) {

        this.kind = kind;
        this.value = value;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0: {

                RecordInfo fastDocument = (RecordInfo) this.value;
                PageToolbarHolder bottomSheet = (PageToolbarHolder) this.extra;
                int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
                final PdfViewerPageActivity pdfViewerPage = this.activity;
                Unit unit = Unit.INSTANCE;
                // A null record means no document is loaded; the callback returns without
                // tracking, navigating or dismissing the sheet.
                if (fastDocument == null) {
                    return unit;
                } else {
                    PdfViewModel viewModel = pdfViewerPage.getViewModel();
                    String toolName = StringDecoder.decode("");
                    String eventName = StringDecoder.decode("");
                    PdfViewModel.trackEvent(toolName, eventName);
                    String subtitle = fastDocument.subtitle;
                    PdfViewModel viewModel2 = pdfViewerPage.getViewModel();
                    PDFApplication.appHelper.getClass();
                    AppContext.getPrefs().apply();
                    PdfViewModel viewModel3 = pdfViewerPage.getViewModel();
                    // The subtitle string is wrapped in a single-element list, so one subtitle s
                    // is sent as [s].
                    List fileGroup = kotlin.collections.CollectionsKt.listOf(subtitle);
                    Intent intent = ActivityNav.intentFor(MultiSelectPageActivity.class);
                    Pair[] flagExtras = new Pair[1];
                    String decode = StringDecoder.decode("");
                    Pair flagPair = new Pair(decode, false);
                    flagExtras[0] = flagPair;
                    // Extras are added in two separate calls, first the false flag and then the
                    // file list, each as a one-element Pair array.
                    ActivityNav.putExtras(intent, flagExtras);
                    Pair[] fileExtras = new Pair[1];
                    String decode4 = StringDecoder.decode("");
                    Pair next = new Pair(decode4, fileGroup);
                    fileExtras[0] = next;
                    ActivityNav.putExtras(intent, fileExtras);
                    ActivityNav.startActivity(intent, pdfViewerPage, false);
                    // The sheet is closed only after the new screen has been requested; in the
                    // null-record path above it stays open.
                    bottomSheet.dismiss();
                    return unit;
                }
            }

            case 1: {
                RecordInfo fastDocument = (RecordInfo) this.value;
                PageToolbarHolder bottomSheet = (PageToolbarHolder) this.extra;
                int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
                final PdfViewerPageActivity pdfViewerPage = this.activity;
                Unit unit = Unit.INSTANCE;
                if (fastDocument == null) {
                    return unit;
                } else {
                    PdfViewModel viewModel = pdfViewerPage.getViewModel();
                    String toolName = StringDecoder.decode("");
                    String eventName = StringDecoder.decode("");
                    PdfViewModel.trackEvent(toolName, eventName);
                    PdfViewModel viewModel2 = pdfViewerPage.getViewModel();
                    Intent intent = ActivityNav.intentFor(SplitPreviewPageActivity.class);
                    Pair[] extras = new Pair[1];
                    // Unlike kind 0, the whole record travels to the split screen under the
                    // PdfViewModel.pdfFileExtra key.
                    Pair next = new Pair(PdfViewModel.pdfFileExtra, fastDocument);
                    extras[0] = next;
                    ActivityNav.putExtras(intent, extras);
                    ActivityNav.startActivity(intent, pdfViewerPage, false);
                    bottomSheet.dismiss();
                    return unit;
                }
            }
            default: {
                DiffPair pair = (DiffPair) this.value;
                Uri uri = (Uri) this.extra;
                // The pair is disposed first, then openDocument is called with a null second
                // argument and an empty final string.
                pair.dispose();
                PdfViewerPageActivity.openDocument(activity, null, uri, "");
                return Unit.INSTANCE;
            }
        }
    }


}
