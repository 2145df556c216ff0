package app.loading;

import app.ui.binding.ProgressBinding;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import fi.c_2;

import gh.y_2;

import kh.e_2;

public final class LoadingFlowCollector implements c_2 {
    public final int kind;
    public final LoadingPageActivity activity;

    public LoadingFlowCollector(LoadingPageActivity loadingPage, int kind) {
        this.kind = kind;
        this.activity = loadingPage;
    }

    @Override
    public final Object a(Object obj, e_2 continuation) {
        y_2 unit = y_2.a;
        LoadingPageActivity pdfLoad = this.activity;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    int i2 = LoadingPageActivity.DEFAULT_VALUE;
                    com.bumptech.glide.c_2.G(pdfLoad).b(new ShowDialogCoroutine(pdfLoad, null));
                }
                return unit;

            default:
                int i = ((Number) obj).intValue();
                int i2 = LoadingPageActivity.DEFAULT_VALUE;
                ((ProgressBinding) pdfLoad.getBinding()).progressBar.setProgress(i);
                return unit;
        }
    }
}
