/*
 * One-argument callback for the PDF viewer activity whose expected input type depends on kind.
 * Kind 0 ignores its Boolean and closes the activity back to home. Kind 1 records a tracking event
 * and launches LoadDocumentCoroutine in the view model scope, using the Boolean as its keepCurrent
 * flag. Any other kind takes a RecordInfo and, when the thumbnail adapter exists, starts
 * LoadTextContinuation on the IO dispatcher. PageToolbarClickListener passes a kind 1 instance
 * into the toolbar sheet.
 */
package app.viewer2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.data.RecordInfo;
import strings.StringDecoder;
import kotlin.Unit;
import pdf.thumbnail.LoadTextContinuation;
import pdf.thumbnail.PageThumbnailAdapter;
import kotlin.jvm.functions.Function1;

public final class PageActivityFunction implements Function1 {

    public final int kind;

    public final PdfViewerPageActivity activity;

    public PageActivityFunction(PdfViewerPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the kind fails with ClassCastException at the cast,
        // before any side effect.
        switch (kind) {
            case 0:
                return invoke0((Boolean) obj);
            case 1:
                return invoke1((Boolean) obj);
            default:
                return invoke2((RecordInfo) obj);
        }
    }

    Object invoke0(Boolean value) {
        value.booleanValue();
        int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
        activity.closeToHome();
        return Unit.INSTANCE;
    }

    Object invoke1(Boolean value) {
        boolean booleanValue = value;
        int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
        PdfViewerPageActivity pdfViewerPage = activity;
        PdfViewModel viewModel = pdfViewerPage.getViewModel();
        String decode = StringDecoder.decode("");
        viewModel.trackWithSource(decode);
        PdfViewModel viewModel2 = pdfViewerPage.getViewModel();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDocumentCoroutine(viewModel2, booleanValue, null));
        return Unit.INSTANCE;
    }

    Object invoke2(RecordInfo recordInfo) {
        RecordInfo fastDocument = recordInfo;
        PageThumbnailAdapter adp = activity.pdfAdapter;
        // Without an adapter nothing is launched; the text load needs the adapter as its target.
        if (adp != null) {
            // A new scope on the IO dispatcher is made for each call, so this job is not tied to
            // the activity or view model lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTextContinuation(adp, null));
        }
        return Unit.INSTANCE;
    }

}
