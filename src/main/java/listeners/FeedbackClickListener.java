/*
 * Role 0 closes the screen; any other role reads the input field, does nothing for blank text, and
 * otherwise starts SendReportJob in ReportService's scope before closing without waiting for it.
 */
package listeners;

import android.view.View;

import app.ui.binding.FeedbackPageBinding;
import com.pelvivik.scanner.ui.feedback.FeedbackPageActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import net.fendalix.ReportService;
import net.fendalix.SendReportJob;

/** Clicks of the feedback screen: 0 = back (close), 1 = submit (send the text as a report, then close). */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackPageActivity activity;
    public final int role;

    public FeedbackClickListener(FeedbackPageActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onClick(View view) {
        if (role == 0) {
            activity.finish();
            return;
        }
        FeedbackPageBinding binding = (FeedbackPageBinding) activity.getBinding();
        CharSequence text = binding.inputField.getText();
        // Text of only spaces, such as "   ", counts as empty and keeps the screen open.
        if (text == null || text.toString().trim().isEmpty()) {
            return;
        }
        ReportService service = ReportService.instance;
        // Launched from Java with an empty extra context and the default start mode, so the job
        // runs in ReportService's scope as that scope is set up.
        BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendReportJob(service, text.toString(), null));
        activity.finish();
    }
}
