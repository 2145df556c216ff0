/*
 * Runnable posted against the PDF viewer activity, with kind choosing the action. Kind 0 focuses
 * the search field in the thumbnail panel and asks the input method manager to show the soft
 * keyboard for it; any other kind opens the page menu through PdfViewerPageActivity.showPageMenu.
 * PageToolbarClickListener posts kind 0 to the root view after it makes the search bar visible.
 */
package app.viewer2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import app.ui.binding.PdfViewerScreenBinding;
import strings.StringDecoder;
import kotlin.reflect.KProperty;

public final class PageActivityRunnable implements Runnable {

    public final int kind;

    public final PdfViewerPageActivity activity;

    public PageActivityRunnable(PdfViewerPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            case 0:

                int defaultPage = PdfViewerPageActivity.DEFAULT_PAGE;
                PdfViewerScreenBinding Binding = (PdfViewerScreenBinding) activity.getBinding();
                // Focus is requested first because the keyboard is shown for this same view in the
                // next steps.
                Binding.thumbnailPanel.searchInput.requestFocus();
                View view = Binding.thumbnailPanel.searchInput;
                Context context = view.getContext();
                String decode2 = StringDecoder.decode("");
                Object service = context.getSystemService(decode2);
                // If the system service lookup does not yield an InputMethodManager, the field
                // stays focused but no keyboard is requested.
                InputMethodManager inputMethodManager = service instanceof InputMethodManager ? (InputMethodManager) service : null;
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, 2);
                    return;
                }
                return;

            default:

                KProperty[] delegates = app.pdfviewer.PropertyHolder.properties;
                PdfViewerPageActivity.showPageMenu(activity, true);
                return;

        }

    }
}
