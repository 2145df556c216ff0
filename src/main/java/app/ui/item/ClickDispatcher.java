/*
 * Click handler whose branch is picked by a type code fixed at construction. Codes 0 and 1 and
 * every other value each read a constant into a local and return, so a click changes no state.
 */
package app.ui.item;

import android.view.View;

import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;

    public ClickDispatcher(int type) {
        this.type = type;
    }

    // clicks are consumed without any further action
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
            {
                int mode = ItemRow.DEFAULT_MODE;
                return;
            }
            case 1:
            {
                int mode = ItemRow.DEFAULT_MODE;
                return;
            }
            default:
            {
                int page = PdfViewerPageActivity.DEFAULT_PAGE;
                return;
            }
        }
    }
}
