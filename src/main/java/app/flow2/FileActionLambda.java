/*
 * Handles text typed into a dialog for one of four screens, chosen by branch. The dialog, host and
 * payload fields are held as Object and cast to different types in each branch. Branches 0, 1 and
 * the default build a path from the name plus a fixed tail and canonicalize it. If a file already
 * exists there, they show an error in the dialog; otherwise they start the next screen with that
 * path and dismiss the dialog. Branch 2 instead opens the record's file with the entered text as
 * password and reports through a ResultCallback.
 */
package app.flow2;

import android.content.Intent;
import android.net.Uri;

import app.data.RecordInfo;
import app.dialog.ClearableInputDialog;
import app.dialog.PasswordEntryDialog;
import app.filelist.actions.ResultCallback;
import app.home.HomeViewModel;
import app.quarevel.ImagePdfDocument;
import app.scan.ui.PdfImportFragment;
import app.splitlist.SplitListViewModel;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.select.singleselect.SingleSelectPageActivity;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity;
import kotlin.Pair;
import kotlin.Unit;
import java.io.File;
import java.util.List;
import pdf.password.FileHandle;
import s5.PathUtil;
import kotlin.jvm.functions.Function1;
import support.ActivityNav;
import strings.StringDecoder;
import v.PathBuilder;
import kotlin.reflect.KProperty;

/**
 * Callback taking the text entered in a dialog; {@code branch} selects which
 * screen's action runs with it.
 */
public final class FileActionLambda implements Function1 {

    /**
     * Decides how dialog, host and payload are cast. The constructor's arguments must match the
     * branch or invoke throws ClassCastException. In branch 2 the dialog field holds the
     * RecordInfo and the payload holds the PasswordEntryDialog.
     */
    public final int branch;

    public final Object dialog;

    public final Object host;

    public final Object payload;

    public FileActionLambda(int branch, Object dialog, Object host, Object payload) {
        this.branch = branch;
        this.dialog = dialog;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg0) {
        Unit kotlinReturn = Unit.INSTANCE;
        int branch = this.branch;
        Object payload = this.payload;
        Object host = this.host;
        Object dialog = this.dialog;
        String tail;
        switch (branch) {
            case 0: {
                ClearableInputDialog dialog1 = (ClearableInputDialog) dialog;
                BaseViewerFragment host1 = (BaseViewerFragment) host;
                Uri payload1 = (Uri) payload;
                String name = (String) arg0;
                int numCols = BaseViewerFragment.DEFAULT_MODE;
                int filterMode = ImagePdfDocument.NO_FLAGS;
                tail = StringDecoder.decode("");
                // The same canonical string is both tested for existence and handed to the next
                // screen, so the screen receives exactly the path that was checked.
                String canonical = PathUtil.canonicalize(PathBuilder.of(name).append(tail).toString());
                // When the name clashes with an existing file, the dialog stays open with an error
                // so another name can be typed, and no screen is started.
                if (new File(canonical).exists()) {
                    dialog1.showError(host1.getString(R.string.ei));
                } else {
                    host1.getViewModel();
                    // The loading intent carries the Uri payload and the new path. It is started
                    // from the dialog's activity.
                    ActivityNav.startActivity(HomeViewModel.buildLoadingIntent(payload1, canonical), dialog1.requireActivity(), false);
                    dialog1.dismiss();
                }
                return kotlinReturn;
            }
            case 1: {
                ClearableInputDialog dialog2 = (ClearableInputDialog) dialog;
                PdfImportFragment host2 = (PdfImportFragment) host;
                Uri payload2 = (Uri) payload;
                String name = (String) arg0;
                KProperty[] props = PdfImportFragment.delegatedProperties;
                int xPadding = ImagePdfDocument.NO_FLAGS;
                tail = StringDecoder.decode("");
                // Same path scheme as branch 0, so both hosts reject the same names.
                String canonical = PathUtil.canonicalize(PathBuilder.of(name).append(tail).toString());
                if (new File(canonical).exists()) {
                    dialog2.showError(host2.getString(R.string.ei));
                } else {
                    HomeViewModel viewModel = host2.getSplitViewModel();
                    ActivityNav.startActivity(HomeViewModel.buildLoadingIntent(payload2, canonical), dialog2.requireActivity(), false);
                    dialog2.dismiss();
                }
                return kotlinReturn;
            }
            case 2: {
                RecordInfo item = (RecordInfo) dialog;
                SingleSelectPageActivity host3 = (SingleSelectPageActivity) host;
                PasswordEntryDialog payload3 = (PasswordEntryDialog) payload;
                String name = (String) arg0;
                int selectedIndex = SingleSelectPageActivity.defaultPosition;
                // A null entry does nothing: no file is opened and the dialog is left as it is.
                if (name != null) {
                    FileHandle handle = new FileHandle(item.subtitle);
                    // The entered text is used as the password. ResultCallback gets the record,
                    // activity, dialog and handle so it can act on the outcome.
                    handle.open(host3, name, new ResultCallback(item, host3, payload3, handle));
                }
                return kotlinReturn;
            }
            default: {
                ClearableInputDialog dialog3 = (ClearableInputDialog) dialog;
                SplitPreviewPageActivity host4 = (SplitPreviewPageActivity) host;
                List payload4 = (List) payload;
                String name = (String) arg0;
                int maxSelection = SplitPreviewPageActivity.maxSplits;
                int filterMode2 = ImagePdfDocument.NO_FLAGS;
                tail = StringDecoder.decode("");
                // Same path construction and clash check as branches 0 and 1.
                String canonical = PathUtil.canonicalize(PathBuilder.of(name).append(tail).toString());
                if (new File(canonical).exists()) {
                    dialog3.showError(host4.getString(R.string.ei));
                } else {
                    SplitListViewModel vm = host4.getViewModel();
                    Intent launchIntent = ActivityNav.intentFor(SplittingPageActivity.class);
                    // The intent gets three extras in turn: the split list payload, the view
                    // model's state value read at this moment, and the canonical output path.
                    // Later changes to the state are not carried.
                    ActivityNav.addExtras(launchIntent, new Pair(SplitListViewModel.splitListKey, payload4));
                    String recordKey = StringDecoder.decode("");
                    Pair[] pairs = new Pair[]{new Pair(recordKey, vm.state.getValue())};
                    ActivityNav.addExtras(launchIntent, pairs);
                    tail = StringDecoder.decode("");
                    Pair[] pairs2 = new Pair[]{new Pair(tail, canonical)};
                    ActivityNav.addExtras(launchIntent, pairs2);
                    // Started from the host activity itself rather than from the dialog's
                    // activity, and the dialog is dismissed afterwards.
                    ActivityNav.startActivity(launchIntent, host4, false);
                    dialog3.dismiss();
                }
                return kotlinReturn;
            }
        }
    }

}
