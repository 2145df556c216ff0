/*
 * Flow collector shared by the two loading-page collectors, with kind choosing how each value is
 * handled. Kind 0 expects Booleans and starts ShowDialogCoroutine under launchWhenStarted on TRUE.
 * Every other kind expects a Number and writes its int value into the page's progress bar. emit
 * never suspends and always returns Unit.
 */
package app.loading;

import app.ui.binding.ProgressBinding;

import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LoadingFlowCollector implements FlowCollector {
    public final int kind;
    public final LoadingPageActivity activity;

    public LoadingFlowCollector(LoadingPageActivity loadingPage, int kind) {
        this.kind = kind;
        this.activity = loadingPage;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        LoadingPageActivity pdfLoad = this.activity;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    int i2 = LoadingPageActivity.DEFAULT_VALUE;
                    // launchWhenStarted holds the ad display until the page's lifecycle is at
                    // least started, so a TRUE received in the background waits.
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(pdfLoad).launchWhenStarted(new ShowDialogCoroutine(pdfLoad, null));
                }
                return unit;

            default:
                // intValue truncates. For example, a Float of 42.9 sets progress 42.
                int i = ((Number) obj).intValue();
                int i2 = LoadingPageActivity.DEFAULT_VALUE;
                ((ProgressBinding) pdfLoad.getBinding()).progressBar.setProgress(i);
                return unit;
        }
    }
}
