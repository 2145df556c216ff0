/*
 * Key listener that turns a release of the Enter key into a click. The click goes to the search
 * bar's clear icon when kind is 0, and to the thumbnail panel's action button otherwise.
 */
package app.viewer;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SearchBarBinding2;
import app.ui.binding.ThumbnailPanelBinding;

public final class EnterKeyListener implements View.OnKeyListener {
    public final ViewBinding owner;
    public final int kind;

    /**
     * The binding must be a SearchBarBinding2 for kind 0 and a ThumbnailPanelBinding otherwise, or
     * the cast in onKey throws.
     */
    public EnterKeyListener(ViewBinding viewBinding, int i) {
        this.kind = i;
        this.owner = viewBinding;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean isEnterUp = true;
        switch (this.kind) {
            case 0: {
                // 66 is KeyEvent.KEYCODE_ENTER and 1 is KeyEvent.ACTION_UP, so only the release of
                // Enter counts; a null event never does.
                if (keyCode == 66 && keyEvent != null && keyEvent.getAction() == 1) {
                    isEnterUp = true;
                } else {
                    isEnterUp = false;
                }
                if (isEnterUp) {
                    SearchBarBinding2 searchBar = (SearchBarBinding2) this.owner;
                    // 0 is View.VISIBLE. true is returned only when a click is made, which
                    // consumes the event; false lets other handlers see it.
                    if (searchBar.clearIcon.getVisibility() == 0) {
                        searchBar.clearIcon.performClick();
                        return true;
                    }
                }
                return false;
            }
            default: {
                if (keyCode == 66 && keyEvent != null && keyEvent.getAction() == 1) {
                    isEnterUp = true;
                } else {
                    isEnterUp = false;
                }
                if (isEnterUp) {
                    ThumbnailPanelBinding thumbnailPanel = (ThumbnailPanelBinding) this.owner;
                    if (thumbnailPanel.actionButton.getVisibility() == 0) {
                        thumbnailPanel.actionButton.performClick();
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
