/*
 * Reacts to events from the office document view. Page draws update the page counter, its icon
 * and, for some records, a vertical scroll bar. A touch event of type 3 toggles navigation mode,
 * and failed searches show a toast.
 */
package app.viewer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.data.RecordInfo;

import app.ui.binding.ToolbarScreenBinding;

import app.util.UiUtils;

import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.viewer.office.OfficeViewerPageActivity;
import com.pelvivik.scanner.ui.views.scroll.VerticalScrollBar;
import com.wxiwei.office.addone.IOfficeListener;
import com.wxiwei.office.macro.TouchEventListener;

public final class OfficeViewerListener implements TouchEventListener, IOfficeListener {
    public final OfficeViewerPageActivity activity;

    public OfficeViewerListener(OfficeViewerPageActivity officeViewerPageActivity) {
        this.activity = officeViewerPageActivity;
    }

    @Override
    public void onDrawPageCount(int pageIndex, int pageCount, float progress) {
        int visibility;
        boolean showScrollBar;
        OfficeViewerPageActivity activity = this.activity;
        // 0 is View.VISIBLE and 8 is View.GONE, so a document with fewer than two pages hides the
        // counter.
        if (pageCount >= 2) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        ((ToolbarScreenBinding) activity.getBinding()).pageCountText.setVisibility(visibility);
        ((ToolbarScreenBinding) activity.getBinding()).imageView.setVisibility(visibility);
        showScrollBar = false;
        RecordInfo record = (RecordInfo) activity.getViewModel().currentPage.getValue();
        // The scroll bar is updated only when the current record's computeHash returns 2; a null
        // record leaves it alone.
        if (record != null && record.computeHash() == 2) {
            showScrollBar = true;
        }
        if (showScrollBar) {
            ((VerticalScrollBar) ((ToolbarScreenBinding) activity.getBinding()).toolsPanel.scrollBar).setSeekbarMax(9999);
            ((LinearLayout) ((ToolbarScreenBinding) activity.getBinding()).toolsPanel.scrollBarContainer).setVisibility(visibility);
            // Scales the max by progress: with a max of 9999, progress 0.5 gives 4999.5, which the
            // cast cuts to 4999.
            int scrollProgress = (int) (((VerticalScrollBar) ((ToolbarScreenBinding) activity.getBinding()).toolsPanel.scrollBar).getSeekbarMax() * progress);
            ((VerticalScrollBar) ((ToolbarScreenBinding) activity.getBinding()).toolsPanel.scrollBar).setProgress(scrollProgress);
        }
        ((ToolbarScreenBinding) activity.getBinding()).pageCountText.setText(activity.getString(R.string.ix, Integer.valueOf(pageIndex), Integer.valueOf(pageCount)));
    }

    @Override
    public boolean onEventMethod(View view, MotionEvent motionEvent, MotionEvent secondEvent, float f, float f2, byte b) {
        // Type 3 flips navigateEnabled and returns false; other types return true. navigateEnabled
        // must hold a non-null value, or the unboxing throws.
        if (b == 3) {
            OfficeSearchViewModel viewModel = this.activity.getViewModel();
            Boolean toggled = !((Boolean) this.activity.getViewModel().navigateEnabled.getValue()).booleanValue();
            viewModel.navigateEnabled.setValue(toggled);
            return false;
        }
        return true;
    }

    @Override
    public void onFindBackwardFail() {
        // Both search directions show the same message.
        UiUtils.showToast(R.string.mi);
    }

    @Override
    public void onFindForwardFail() {
        UiUtils.showToast(R.string.mi);
    }
}
