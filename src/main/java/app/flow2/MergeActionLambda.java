/*
 * Bound to a fragment or dialog. Branch selects one of three jobs: opening the split preview,
 * removing confirmed files, or starting a merge. Branches 0 and 2 start the split preview for the
 * record passed in and then run the Function0 payload. Branches 1 and 3 take a Boolean answer and,
 * when it is true, remove the payload's files from the repository and refresh it. The default
 * branch treats the fragment field as a ClearableInputDialog and the payload as the merge preview
 * activity. It checks the typed name and starts the merging screen with the page list and output
 * path.
 */
package app.flow2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.data.RecordInfo;
import app.dialog.ClearableInputDialog;
import app.filelist.actions.FileListFragment;
import app.home.HomeViewModel;
import app.solbedor.SolbeDorViewModel;
import app.quarevel.ImagePdfDocument;
import app.pdfviewer.DocumentViewModel;
import com.pelvivik.scanner.R;
import com.pelvivik.scanner.ui.merge.loading.MergingPageActivity;
import com.pelvivik.scanner.ui.merge.preview.SolbeDorPageActivity;
import kotlin.Pair;
import kotlin.Unit;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import strings.StringDecoder;
import s5.PathUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import support.ActivityNav;
import v.PathBuilder;

/**
 * Callback bound to a fragment; {@code branch} selects whether it opens a
 * record, removes files from the list or starts a merge.
 */
public final class MergeActionLambda implements Function1 {

    /**
     * 0 and 1 expect a BaseListFragment, 2 and 3 a FileListFragment, and any other value a
     * ClearableInputDialog. A mismatch throws ClassCastException on invoke.
     */
    public final int branch;

    public final Object payload;

    /**
     * In the default branch this holds the dialog; the host activity is in payload.
     */
    public final Fragment fragment;

    public MergeActionLambda(Fragment fragment, Object payload, int branch) {
        this.branch = branch;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg0) {
        Unit kotlinReturn = Unit.INSTANCE;
        int branch = this.branch;
        Object payload = this.payload;
        Fragment fragment = this.fragment;
        switch (branch) {
            case 0: {
                BaseListFragment fragment1 = (BaseListFragment) fragment;
                Function0 payload1 = (Function0) payload;
                RecordInfo item = (RecordInfo) arg0;
                int selectedIndex = BaseListFragment.DEFAULT_POSITION;
                fragment1.getViewModel();
                ActivityNav.startActivity(HomeViewModel.getRepository().createSplitPreviewIntent(item), fragment1.requireActivity(), false);
                // Runs after the preview activity is started. When built by ActionLambda this is
                // DismissLambda branch 0, so the sheet closes once the preview is launched.
                payload1.invoke();
                return kotlinReturn;
            }
            case 1: {
                BaseListFragment fragment2 = (BaseListFragment) fragment;
                List payload2 = (List) payload;
                Boolean confirmed = (Boolean) arg0;
                // Unboxing means a null argument throws NullPointerException instead of being
                // treated as false.
                boolean bool = confirmed.booleanValue();
                if (bool) {
                    DocumentViewModel documentViewModel = HomeViewModel.getRepository();
                    // Removal is scoped to the file type in the fragment's filter state.
                    int position = fragment2.filterState.fileType;
                    documentViewModel.removeFiles(position, payload2);
                    HomeViewModel.getRepository().refresh();
                }
                return kotlinReturn;
            }
            case 2: {
                Fragment fragment3 = (FileListFragment) fragment;
                Function0 payload3 = (Function0) payload;
                RecordInfo item2 = (RecordInfo) arg0;
                PathUtil pathUtil = FileListFragment.pathUtil;
                DocumentViewModel documentViewModel2 = HomeViewModel.getRepository();
                Intent intent = documentViewModel2.createSplitPreviewIntent(item2);
                ActivityNav.startActivity(intent, fragment3.requireActivity(), false);
                payload3.invoke();
                return kotlinReturn;
            }
            case 3: {
                Fragment fragment4 = (FileListFragment) fragment;
                List payload4 = (List) payload;
                Object value = arg0;
                boolean bool2 = ((Boolean) value).booleanValue();
                DocumentViewModel fileHelper = HomeViewModel.getRepository();
                // The file list is reloaded whatever the answer. Removal then happens only on true
                // and uses file type 0, not a filter value.
                FileListFragment.reloadFiles((FileListFragment) fragment4);
                if (bool2) {
                    fileHelper.removeFiles(0, payload4);
                    HomeViewModel.getRepository().refresh();
                }
                return kotlinReturn;
            }
            default: {
                ClearableInputDialog dialog = (ClearableInputDialog) fragment;
                SolbeDorPageActivity host = (SolbeDorPageActivity) payload;
                String name2 = (String) arg0;
                int numCols = ImagePdfDocument.NO_FLAGS;
                String pathTailKey = StringDecoder.decode("");
                // The name plus a fixed tail is canonicalized, and that one string is used for
                // both the clash check and the intent.
                String canonical = PathUtil.canonicalize(PathBuilder.of(name2).append(pathTailKey).toString());
                // An existing file keeps the dialog open with an error and starts no merge.
                if (new File(canonical).exists()) {
                    dialog.showError(host.getString(R.string.ei));
                } else {
                    int layoutDefault = SolbeDorPageActivity.DEFAULT_VALUE;
                    SolbeDorViewModel vm = host.getViewModel();
                    Intent launchIntent = ActivityNav.intentFor(MergingPageActivity.class);
                    String pagesKey = StringDecoder.decode("");
                    Pair[] extras = new Pair[1];
                    // The view model's page list is attached as it stands when the merge starts.
                    ArrayList list = vm.pages;
                    extras[0] = new Pair(pagesKey, list);
                    ActivityNav.addExtras(launchIntent, extras);
                    String pathKey = StringDecoder.decode("");
                    Pair[] extras2 = new Pair[1];
                    extras2[0] = new Pair(pathKey, canonical);
                    ActivityNav.addExtras(launchIntent, extras2);
                    // Started from the host activity, after which the dialog is dismissed.
                    ActivityNav.startActivity(launchIntent, host, false);
                    dialog.dismiss();
                }
                return kotlinReturn;
            }
        }
    }

}
