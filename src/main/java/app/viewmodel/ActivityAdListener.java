/*
 * Sends ad callbacks back to the screen that showed the ad, choosing the screen by the type code
 * given at construction and casting the stored activity to that screen's class. When an ad is
 * shown, the loading, merging, splitting and welcome screens continue after a 500 ms delay on the
 * main thread; when it is closed they continue at once; when showing fails they continue too,
 * while the language screen only hides its ad frame. The type must match the activity's real
 * class, or the casts throw ClassCastException.
 */
package app.viewmodel;

import android.os.Handler;
import android.os.Looper;

import app.base2.BaseActivity;
import app.ui.binding.LanguageScreenBinding;

import adshow.AdShowListener;
import com.pelvivik.scanner.ui.language.LanguagePageActivity;
import com.pelvivik.scanner.ui.load.loading.LoadingPageActivity;
import com.pelvivik.scanner.ui.merge.loading.MergingPageActivity;
import com.pelvivik.scanner.ui.split.loading.SplittingPageActivity;
import com.pelvivik.scanner.ui.welcome.AppWelcomePageActivity;

public final class ActivityAdListener implements AdShowListener {
    // Host screen: 0 language, 1 loading, 2 merging, 3 splitting, 4 welcome
    public final int type;
    public final BaseActivity target;

    public ActivityAdListener(BaseActivity activity, int type) {
        super();
        this.type = type;
        this.target = activity;
    }

    /**
     * Type 0 and codes outside 1 to 4 take the default branch, so for the language screen a shown
     * ad neither continues nor hides anything.
     */
    @Override
    public final void onAdShown(boolean adError, String errorMessage) {
        int type = this.type;
        BaseActivity target = this.target;
        switch (type) {
            case 1:
                {
                    // Posting to a Handler on the main looper runs continueAfterAd on the UI
                    // thread 500 ms later, whatever thread this callback arrives on; the activity
                    // stays referenced until the posted task runs.
                    Handler handler = new Handler(Looper.getMainLooper());
                    LoadingPageActivity activity = (LoadingPageActivity) target;
                    handler.postDelayed(() -> LoadingPageActivity.continueAfterAd(activity), 500L);
                    return;
                }
            case 2:
                {
                    Handler handler = new Handler(Looper.getMainLooper());
                    MergingPageActivity activity = (MergingPageActivity) target;
                    handler.postDelayed(() -> MergingPageActivity.continueAfterAd(activity), 500L);
                    return;
                }
            case 3:
                {
                    Handler handler = new Handler(Looper.getMainLooper());
                    SplittingPageActivity activity = (SplittingPageActivity) target;
                    handler.postDelayed(() -> SplittingPageActivity.continueAfterAd(activity), 500L);
                    return;
                }
            case 4:
                {
                    Handler handler = new Handler(Looper.getMainLooper());
                    AppWelcomePageActivity activity = (AppWelcomePageActivity) target;
                    handler.postDelayed(() -> AppWelcomePageActivity.launchNextScreen(activity), 500L);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        int type = this.type;
        BaseActivity target = this.target;
        switch (type) {
            case 1:
                LoadingPageActivity.continueAfterAd((LoadingPageActivity) target);
                return;
            case 2:
                MergingPageActivity.continueAfterAd((MergingPageActivity) target);
                return;
            case 3:
                SplittingPageActivity.continueAfterAd((SplittingPageActivity) target);
                return;
            case 4:
                AppWelcomePageActivity.launchNextScreen((AppWelcomePageActivity) target);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowFailed(int adError, String errorMessage) {
        int type = this.type;
        BaseActivity target = this.target;
        switch (type) {
            case 0:
                {
                    // The language screen hides its ad frame on failure; 8 is View.GONE, so the
                    // frame also stops taking layout space.
                    BaseActivity activity = (LanguagePageActivity) target;
                    int i = LanguagePageActivity.INITIAL_STATE;
                    ((LanguageScreenBinding) activity.getBinding()).animation.frame.setVisibility(8);
                    return;
                }
            case 1:
                LoadingPageActivity.continueAfterAd((LoadingPageActivity) target);
                return;
            case 2:
                MergingPageActivity.continueAfterAd((MergingPageActivity) target);
                return;
            case 3:
                SplittingPageActivity.continueAfterAd((SplittingPageActivity) target);
                return;
            // Covers type 4 and also any code outside 0 to 4, which here goes to the welcome
            // screen instead of being ignored as in the other two callbacks.
            default:
                AppWelcomePageActivity.launchNextScreen((AppWelcomePageActivity) target);
                return;
        }
    }
}
