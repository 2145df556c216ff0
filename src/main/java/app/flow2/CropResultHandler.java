package app.flow2;

import android.content.Intent;
import android.net.Uri;

import strings.StringDecoder;
import app.crop.CropOutput;
import app.crop.CropSource;
import app.dialog.ClearableInputDialog;
import app.util.FormatUtils;

public final class CropResultHandler implements f.b_2 {
    public final BaseViewerFragment fragment;

    public CropResultHandler(BaseViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(Object obj) {
        f.a_2 result = (f.a_2) obj;
        int mode = BaseViewerFragment.DEFAULT_MODE;
        if (-1 == result.a) {
            Intent intent = result.b;
            CropOutput output = intent == null ? null : (CropOutput) intent.getParcelableExtra("");
            if (output != null) {
                CropSource source = output.source;
                if (source != null) {
                    Uri uri = source.uri;
                    if (uri != null) {
                        ClearableInputDialog dialog = new ClearableInputDialog();
                        dialog.title = StringDecoder.decode("");
                        dialog.message = StringDecoder.decode("");
                        dialog.hint = StringDecoder.decode("") + FormatUtils.formatDateTime(System.currentTimeMillis());
                        dialog.onCancel = new UriCleanupAction(uri, 0);
                        dialog.onConfirm = new FileActionLambda(0, dialog, fragment, uri);
                        dialog.show(this.fragment.getParentFragmentManager());
                    }
                }
            }
        }
    }
}
