package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;

import app.mode.ScanMode;
import app.mode.ModeTabFragment;
import app.scan.ScanTabFragment;
import app.scan.ui.PdfImportFragment;
import app.startup2.StartupFragment;

public final class HomeTabsAdapter extends i2.e_2 {
    public final ScanMode[] tabs;

    public HomeTabsAdapter(g0_2 activity) {
        super(activity.u(), activity.d);
        this.tabs = ScanMode.values();
    }

    @Override // i2.e_2
    public final int a() {
        return this.tabs.length;
    }

    @Override // i2.e_2
    public final Fragment n(int i) {
        int ordinal = this.tabs[i].ordinal();
        if (ordinal == 0) {
            return new StartupFragment();
        }
        if (ordinal != 1) {
            return ordinal != 2 ? new PdfImportFragment() : new ModeTabFragment();
        }
        return new ScanTabFragment();
    }
}
