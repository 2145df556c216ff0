/*
 * Adapter that receives a Boolean result, hides the progress dialog and then forwards the result
 * to the wrapped callback, returning y_2.a. For every value of mode the same steps run. The dialog
 * is hidden before the callback runs, so the callback never sees it still showing.
 */
package pdf.password;

import dialogs.ProgressDialog;

import gh.y_2;

import sh.l_2;

public final class ProgressCallback implements l_2 {

    public final ProgressDialog progress;
    public final l_2 callback;
    public final int mode;

    public ProgressCallback(
        ProgressDialog progress,
        l_2 callback,
        int mode
    ) {
        this.mode = mode;
        this.progress = progress;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        y_2 unit = y_2.a;
        ProgressDialog progressDialog;
        l_2 onResult;
        boolean result;

        switch (mode) {
            case 0:
                // A non-Boolean value throws ClassCastException, and null throws
                // NullPointerException when it is unboxed into the primitive.
                result = (Boolean) value;
                progressDialog = progress;
                onResult = callback;
                progressDialog.hideProgress();
                onResult.invoke(result);
                return unit;
            default:
                result = (Boolean) value;
                progressDialog = progress;
                onResult = callback;
                progressDialog.hideProgress();
                onResult.invoke(result);
        }

        return unit;
    }
}
