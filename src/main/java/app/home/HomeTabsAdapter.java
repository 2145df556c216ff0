/*
 * Supplies one view-pager page per ScanMode constant and builds a fresh fragment for a position
 * when the pager asks for it.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.mode.ScanMode;
import app.mode.ModeTabFragment;
import app.session.FeedbackDialogFragment;
import app.scan.ui.PdfImportFragment;
import app.startup2.StartupFragment;

public final class HomeTabsAdapter extends FragmentStateAdapter {
    public final ScanMode[] tabs;

    public HomeTabsAdapter(FragmentActivity activity) {
        super(activity);
        this.tabs = ScanMode.values();
    }

    @Override // i2.e_2
    public final int getItemCount() {
        // Adding a ScanMode constant adds a page, and that page gets PdfImportFragment unless a
        // branch for it is added.
        return this.tabs.length;
    }

    @Override // i2.e_2
    public final Fragment createFragment(int i) {
        // values() is in declaration order, so the ordinal equals i: 0 gives StartupFragment, 1
        // FeedbackDialogFragment, 2 ModeTabFragment, and any later ordinal PdfImportFragment.
        int ordinal = this.tabs[i].ordinal();
        if (ordinal == 0) {
            return new StartupFragment();
        }
        if (ordinal != 1) {
            return ordinal != 2 ? new PdfImportFragment() : new ModeTabFragment();
        }
        return new FeedbackDialogFragment();
    }
}
