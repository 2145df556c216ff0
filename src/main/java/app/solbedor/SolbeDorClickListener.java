/*
 * One click listener class serves three controls, chosen by kind. 0 logs an event and launches
 * MergeAllPagesCoroutine in the activity's lifecycle scope, and 1 goes back. Any other value opens
 * MultiSelectPageActivity through the activity's result launcher, passing a true flag and the
 * subtitles of the current pages.
 */
package app.solbedor;

import android.content.Intent;
import android.view.View;

import com.pelvivik.scanner.ui.merge.preview.SolbeDorPageActivity;
import com.pelvivik.scanner.ui.select.multiselect.MultiSelectPageActivity;

import app.data.RecordInfo;

import app.common.AppContext;
import strings.StringDecoder;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Pair;

import support.ActivityNav;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class SolbeDorClickListener implements View.OnClickListener {
    public final int kind;
    public final SolbeDorPageActivity activity;

    public SolbeDorClickListener(SolbeDorPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        SolbeDorPageActivity activity = this.activity;
        switch (kind) {
            case 0:
                int mask = SolbeDorPageActivity.DEFAULT_VALUE;
                SolbeDorViewModel.logEvent(activity.getViewModel(), StringDecoder.decode(""));
                // In the lifecycle scope, the merge walk and any prompt it awaits are cancelled
                // when the activity's lifecycle ends.
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MergeAllPagesCoroutine(activity, null));
                break;
            case 1:
                mask = SolbeDorPageActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                break;
            default:
                mask = SolbeDorPageActivity.DEFAULT_VALUE;
                AppContext.getInstance().markInternalLaunch();
                ActivityResultLauncher launcher = activity.resultLauncher;
                SolbeDorViewModel viewModel = activity.getViewModel();
                // The subtitles are copied in list order into a new ArrayList, so the extra holds
                // the pages as they were at click time.
                ArrayList<String> subtitles = new ArrayList<String>();
                Iterator iterator = viewModel.pages.iterator();
                while (iterator.hasNext()) {
                    final String subtitle = ((RecordInfo) iterator.next()).subtitle;
                    subtitles.add(subtitle);
                }

                Intent intent = ActivityNav.createIntent(MultiSelectPageActivity.class);
                Pair[] pairArr = new Pair[1];
                Pair pair = new Pair(StringDecoder.decode(""), true);

                pairArr[0] = pair;
                ActivityNav.putExtras(intent, pairArr);
                // Each extra goes in its own one-element Pair array, and the two putExtras calls
                // add to the same intent in turn.
                pairArr = new Pair[1];
                pair = new Pair(StringDecoder.decode(""), subtitles);
                pairArr[0] = pair;
                ActivityNav.putExtras(intent, pairArr);
                launcher.launch(intent);
        }
    }
}
