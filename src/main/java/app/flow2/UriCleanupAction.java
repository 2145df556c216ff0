package app.flow2;

import android.net.Uri;

import app.pdf.files.FileUtils;
import app.scan.ui.PdfImportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class UriCleanupAction implements Function0 {
    public final int kind;
    public final Uri uri;

    public UriCleanupAction(Uri uri, int kind) {

        this.kind = kind;
        this.uri = uri;

    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                int i = BaseViewerFragment.DEFAULT_MODE;
                FileUtils.DEFAULT.getClass();
                FileUtils.deleteUriFile(this.uri);
                break;
            }
            default: {
                KProperty[] properties = PdfImportFragment.delegatedProperties;
                FileUtils.DEFAULT.getClass();
                FileUtils.deleteUriFile(this.uri);
            }
        }
        return unit;
    }
}
