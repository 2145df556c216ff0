/*
 * Click handler for a thumbnail row. It records an event through the viewer activity's view model,
 * then either moves the main PDF view to the row's page or, when scrolling is turned off, shows a
 * toast instead.
 */
package pdf.thumbnail;

import android.view.View;

import app.ui.binding.PdfViewerScreenBinding;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;
import com.pelvivik.scanner.ui.views.viewer.CustomPdfViewer;

import app.viewer.overlay.GestureView;

import strings.StringDecoder;

import app.util.UiUtils;

import app.viewer2.ActivityHolder;

public final class PageClickListener implements View.OnClickListener {
    public final ActivityHolder viewer;
    public final int pageIndex;

    public PageClickListener(ActivityHolder viewer, int pageIndex) {
        this.viewer = viewer;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onClick(View view) {
        ActivityHolder holder = this.viewer;
        // Without a viewer holder the click is ignored.
        if (holder != null) {
            int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
            PdfViewerPageActivity viewerActivity = holder.activity;
            // The event is recorded before the scroll check, so blocked taps are counted as well.
            viewerActivity.getViewModel().trackEvent(StringDecoder.decode(""));
            if (!viewerActivity.scrollEnabled) {
                UiUtils.showToast(R.string.mc);
            } else {
                int page = this.pageIndex;
                CustomPdfViewer customPdfViewer = ((PdfViewerScreenBinding) viewerActivity.getBinding()).pdfViewer;
                // Errors raised while changing the displayed page are printed and do not propagate
                // out of the click.
                try {
                    GestureView gestureView = customPdfViewer.pageView;
                    // If the viewer has no page view yet, the tap does nothing.
                    if (gestureView != null) {
                        gestureView.setDisplayedViewIndex(page);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
