/*
 * Forwards both ad outcomes, closed and failed to show, to the same fragment step, so the flow
 * goes on whether or not the ad appears. Branch 0 treats the listener as a BaseListFragment and
 * shows its overlay tip. Any other branch treats it as a FileListFragment and calls
 * handleAdClosed. The flag is passed through unchanged either way.
 */
package app.flow2;

import app.base2.BaseFragment;
import app.filelist.actions.FileListFragment;

/**
 * Ad listener that hands control back to the fragment once the ad is closed
 * or could not be shown.
 */
public final class AdCloseCallback implements adshow.AdShowListener {

    /**
     * Must agree with the listener's real class: branch 0 needs a BaseListFragment, other values
     * need a FileListFragment. Otherwise the cast in either callback throws ClassCastException.
     */
    public final int branch;

    public final BaseFragment listener;

    /**
     * Passed untouched to showOverlayTip or handleAdClosed.
     */
    public final boolean flag;

    public AdCloseCallback(BaseFragment listener, boolean flag, int branch) {
        super();
        this.branch = branch;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public final void onAdClosed() {
        int branch = this.branch;
        boolean flag = this.flag;
        BaseFragment listener = this.listener;
        switch (branch) {
            case 0: {
                BaseListFragment listener2 = (BaseListFragment) listener;
                BaseListFragment.showOverlayTip(listener2, flag);
                return;
            }
            default: {
                FileListFragment listener3 = (FileListFragment) listener;
                FileListFragment.handleAdClosed(listener3, flag);
                return;
            }
        }
    }

    @Override
    public final void onAdShowFailed(int errorCode, String message) {
        // errorCode and message are ignored. A failure to show takes exactly the path that closing
        // the ad takes.
        int branch = this.branch;
        boolean flag = this.flag;
        BaseFragment listener = this.listener;
        switch (branch) {
            case 0: {
                BaseListFragment listener2 = (BaseListFragment) listener;
                BaseListFragment.showOverlayTip(listener2, flag);
                return;
            }
            default: {
                FileListFragment listener3 = (FileListFragment) listener;
                FileListFragment.handleAdClosed(listener3, flag);
                return;
            }
        }
    }

}
