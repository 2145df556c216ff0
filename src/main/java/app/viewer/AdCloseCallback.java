/*
 * Ad show listener shared by two viewers and chosen by kind. Kind 0 works on an
 * OfficeViewerPageActivity with a no-argument callback; any other value works on a
 * PdfViewerPageActivity with a one-argument callback. When the ad is shown it sets a flag on the
 * activity. On close or failure it runs the callback, passing TRUE or FALSE in the PDF case.
 */
package app.viewer;

import app.base2.BaseActivity;

import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;
import com.pelvivik.scanner.ui.viewer.pdf.PdfViewerPageActivity;

import adshow.AdShowListener;

import kotlin.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdCloseCallback implements AdShowListener {
    public final Function callback;
    public final BaseActivity target;
    public final int kind;

    /**
     * The activity and callback types must match kind, or the casts below throw
     * ClassCastException.
     */
    public AdCloseCallback(Function function, BaseActivity baseActivity, int i) {
        this.kind = i;
        this.callback = function;
        this.target = baseActivity;
    }

    @Override
    public final void onAdShown(boolean flag, String str) {
        switch (this.kind) {
            case 0: {
                ((OfficeViewerPageActivity) this.target).finishRequested = true;
                break;
            }
            default: {
                ((PdfViewerPageActivity) this.target).isBusy = true;
                break;
            }
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0: {
                ((Function0) this.callback).invoke();
                break;
            }
            default: {
                ((Function1) this.callback).invoke(Boolean.TRUE);
                break;
            }
        }
    }

    @Override
    public final void onAdShowFailed(int i, String str) {
        switch (this.kind) {
            case 0: {
                ((Function0) this.callback).invoke();
                break;
            }
            default: {
                ((Function1) this.callback).invoke(Boolean.FALSE);
                break;
            }
        }
    }
}
