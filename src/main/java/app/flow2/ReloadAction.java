/*
 * Two-step callback on a BaseViewerFragment. k 0 stores a k 1 instance in onLoaded and then opens
 * storage settings; k 1 launches the scanner.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    public final int k;
    public final BaseViewerFragment fragment;

    public ReloadAction(BaseViewerFragment fragment, int k) {
        this.k = k;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Unit _r_ = Unit.INSTANCE;
        switch (k) {
            case 0:
                int i = BaseViewerFragment.DEFAULT_MODE;
                // The follow-up is stored before the settings screen opens, so whatever later
                // invokes onLoaded starts the scanner.
                this.fragment.onLoaded = new ReloadAction(this.fragment, 1);
                this.fragment.permissionRequester.openStorageSettings();
                return _r_;
            default:
                i = BaseViewerFragment.DEFAULT_MODE;
                this.fragment.launchScannerWithOptions();
                return _r_;
        }
    }
}
