/*
 * Click handler for four viewer-fragment buttons, chosen by k. k 0 and k 2 switch the fragment's
 * selection mode on and off. k 1 opens a ChoiceDialog listing every SortOrder value, with
 * SelectionHandler as the callback. Any other value starts a scan, which checks storage permission
 * first. With permission it launches the scanner directly; without it, it shows a TwoButtonDialog
 * whose cancel action is ReloadAction kind 0.
 */
package app.flow2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.choice.ChoiceDialog;
import app.choice.SortOrder;
import app.dialogs2.TwoButtonDialog;
import app.permission.StoragePermissionManager;
import app.permission.StoragePermissions;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int k;
    public final BaseViewerFragment fragment;

    public ToolbarClickListener(BaseViewerFragment fragment, int k) {

        this.k = k;
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        BaseViewerFragment target = this.fragment;
        switch (k) {
            case 0: {
                int i = BaseViewerFragment.DEFAULT_MODE;
                target.onPaletteSelected();
                target.getSelectionMode().setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                int i = BaseViewerFragment.DEFAULT_MODE;
                target.onSelectionCleared();
                ChoiceDialog dialog = new ChoiceDialog();
                dialog.choices = SortOrder.values();
                dialog.onSelected = new SelectionHandler(target);
                dialog.showDialog(target.getParentFragmentManager());
                break;
            }
            case 2: {
                int i = BaseViewerFragment.DEFAULT_MODE;
                target.getSelectionMode().setValue(Boolean.FALSE);
                break;
            }
            default: {
                int i = BaseViewerFragment.DEFAULT_MODE;
                target.onContentLoading();
                StoragePermissions permissions = StoragePermissionManager.permissionHelper;
                FragmentActivity activity = target.requireActivity();
                permissions.getClass();
                // Permission is checked at each click, so a permission granted since the last
                // click takes the direct path.
                if (StoragePermissions.hasStoragePermission(activity))
                    target.launchScannerWithOptions();
                else {
                    TwoButtonDialog dialog = new TwoButtonDialog();
                    // ReloadAction kind 0 stores a scanner launch in onLoaded and opens storage
                    // settings. No confirm action is set on this dialog here.
                    dialog.onCancel = new ReloadAction(target, 0);
                    dialog.showDialog(target.getParentFragmentManager());
                }
                break;
            }
        }
    }
}
