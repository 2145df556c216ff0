package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.FeedbackPageBinding;
import com.pelvivik.scanner.ui.feedback.FeedbackPageActivity;
import privacy.PrivacyManager;

/** Clicks of the feedback screen: 0 = back (close), 1 = submit (hand the text to a mail app, then close). */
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
        if (text == null || text.toString().trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", PrivacyManager.instance.getContactEmail(), null));
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        activity.finish();
    }
}
