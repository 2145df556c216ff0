/*
 * No-argument callback that starts the PDF viewer for a page, using the intent built by
 * PageViewerViewModel.createIntent. SingleSelectConfirmAction sets it as the confirm action of the
 * details dialog shown after an unlock.
 */
package app.ui.singleselect;

import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.data.RecordInfo;

import support.ActivityNav;

/**
 * Opens the given page in the PDF viewer.
 */
public final class SingleSelectOpenAction implements Function0 {
    public final SingleSelectPageActivity activity;
    public final RecordInfo page;
    /**
     * Chooses the switch branch, but both branches build and start the same intent, so the value
     * does not change what opens.
     */
    public final int mode;

    public SingleSelectOpenAction(SingleSelectPageActivity activity, RecordInfo page, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        RecordInfo page = this.page;
        SingleSelectPageActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultPosition = SingleSelectPageActivity.defaultPosition;
                PageViewerViewModel viewModel = activity.getViewModel();
                // The page is the only input to the intent; the activity is the context it is
                // started from.
                ActivityNav.start(PageViewerViewModel.createIntent(page), activity, false);
                return unit;
            default:
                int defaultPosition2 = SingleSelectPageActivity.defaultPosition;
                PageViewerViewModel viewModel2 = activity.getViewModel();
                ActivityNav.start(PageViewerViewModel.createIntent(page), activity, false);
                return unit;
        }
    }
}
