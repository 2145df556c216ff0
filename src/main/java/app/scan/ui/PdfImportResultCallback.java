/*
 * Turns what the import tab's pickers return into a PDF Uri, then asks for a file name. Kind 0
 * receives the picked Uri directly, and any other kind unpacks the document scanner's
 * ActivityResult. When a Uri is found, a ClearableInputDialog is prefilled with a prefix plus the
 * current date and time. Cancelling runs UriCleanupAction on the Uri, and confirming runs
 * FileActionLambda with the dialog, fragment and Uri. Without a Uri no dialog is shown.
 */
package app.scan.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

import app.dialog.ClearableInputDialog;
import app.flow2.FileActionLambda;
import app.flow2.UriCleanupAction;
import app.util.FormatUtils;
import strings.StringDecoder;

/** Result of the tab's pickers: 0 = a picked file (Uri), 1 = the document scanner's result. Asks for a name, then saves it as a PDF. */
public final class PdfImportResultCallback<O> implements ActivityResultCallback<O> {
    public final PdfImportFragment fragment;
    /**
     * Decides how onActivityResult casts its argument: 0 expects a Uri, and anything else expects
     * an ActivityResult.
     */
    public final int kind;

    public PdfImportResultCallback(PdfImportFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(O result) {
        Uri uri = null;
        if (kind == 0) {
            uri = (Uri) result;
        } else {
            ActivityResult activityResult = (ActivityResult) result;
            Intent data = activityResult.getData();
            // -1 is Activity.RESULT_OK. A cancelled scan or missing data leaves uri null.
            if (activityResult.getResultCode() == -1 && data != null) {
                GmsDocumentScanningResult output = GmsDocumentScanningResult.fromActivityResultIntent(data);
                // Only a scan result that carries a PDF yields a Uri.
                if (output != null && output.getPdf() != null) {
                    uri = output.getPdf().getUri();
                }
            }
        }
        // This also covers the file picker returning null when the user backs out without
        // choosing.
        if (uri == null) {
            return;
        }
        ClearableInputDialog dialog = new ClearableInputDialog();
        dialog.title = StringDecoder.decode("");
        dialog.hint = StringDecoder.decode("");
        // The suggested name is the decoded prefix followed by FormatUtils' rendering of the
        // current time.
        dialog.text = StringDecoder.decode("") + FormatUtils.formatDateTime(System.currentTimeMillis());
        dialog.onCancel = new UriCleanupAction(uri, 0);
        dialog.onConfirm = new FileActionLambda(1, dialog, fragment, uri);
        dialog.showDialog(fragment.getParentFragmentManager());
    }
}
