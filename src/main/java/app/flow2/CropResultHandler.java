/*
 * Handles the scanner activity's result. It acts only when the result code is -1
 * (Activity.RESULT_OK) and the returned GmsDocumentScanningResult carries a PDF with a URI. In
 * that case it opens a ClearableInputDialog whose text is a decoded prefix followed by the current
 * date and time. Cancelling the dialog runs UriCleanupAction, which deletes the file at that URI.
 * Confirming hands the dialog, fragment and URI to FileActionLambda.
 */
package app.flow2;

import android.content.Intent;
import android.net.Uri;

import app.core.StringDecoder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import app.dialog.ClearableInputDialog;
import app.util.FormatUtils;

public final class CropResultHandler implements ActivityResultCallback<ActivityResult> {
    public final BaseViewerFragment fragment;

    public CropResultHandler(BaseViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int mode = BaseViewerFragment.DEFAULT_MODE;
        // Any other result code ends the method without showing anything.
        if (-1 == result.getResultCode()) {
            Intent intent = result.getData();
            // Each level of nesting ends the method silently when its value is missing: no Intent,
            // no extra, no PDF or no URI.
            GmsDocumentScanningResult output = intent == null ? null : (GmsDocumentScanningResult) intent.getParcelableExtra("");
            if (output != null) {
                GmsDocumentScanningResult.Pdf source = output.getPdf();
                if (source != null) {
                    Uri uri = source.getUri();
                    if (uri != null) {
                        ClearableInputDialog dialog = new ClearableInputDialog();
                        dialog.title = StringDecoder.decode("");
                        dialog.hint = StringDecoder.decode("");
                        dialog.text = StringDecoder.decode("") + FormatUtils.formatDateTime(System.currentTimeMillis());
                        dialog.onCancel = new UriCleanupAction(uri, 0);
                        dialog.onConfirm = new FileActionLambda(0, dialog, fragment, uri);
                        dialog.showDialog(this.fragment.getParentFragmentManager());
                    }
                }
            }
        }
    }
}
