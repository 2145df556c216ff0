/*
 * Given a zero-based page index and a page total, highlights that page in the thumbnail list and
 * updates the page indicator. It never suspends; invokeSuspend does both updates and returns Unit.
 */
package app.viewer2;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import pdf.thumbnail.PageThumbnailAdapter;
import app.coroutines.Function2;
import support.GeneralUtils;

public final class PageAdvanceCoroutine extends SuspendLambda implements Function2 {
    public final PdfViewerPageActivity activity;
    /**
     * Zero-based index of the page; the same value is the position selected in the thumbnail
     * adapter.
     */
    public final int page;
    /**
     * Total page count, passed to the indicator unchanged.
     */
    public final int total;

    public PageAdvanceCoroutine(PdfViewerPageActivity pdfViewerPageActivity, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfViewerPageActivity;
        this.page = i;
        this.total = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.page;
        int i2 = this.total;
        return new PageAdvanceCoroutine(this.activity, i, i2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageAdvanceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        PdfViewerPageActivity pdfViewerPageActivity = this.activity;
        PageThumbnailAdapter pageThumbnailAdapter = pdfViewerPageActivity.pdfAdapter;
        int i = this.page;
        // When pdfAdapter is null, the thumbnail selection is skipped, but the indicator below is
        // still updated.
        if (pageThumbnailAdapter != null) {
            pageThumbnailAdapter.selectPage(i, PdfViewerPageActivity.getBinding(pdfViewerPageActivity).pageList);
        }
        // The indicator shows one-based page numbers.
        i++;
        // For example, page 0 of 12 reaches the indicator as 1 and 12.
        PdfViewerPageActivity.updatePageIndicator(pdfViewerPageActivity, i, this.total);
        return Unit.INSTANCE;
    }
}
