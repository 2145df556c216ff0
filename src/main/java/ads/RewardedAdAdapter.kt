/*
 * Loads an AdMob rewarded ad for the unit id in item.password and shows it over an activity.
 * loadInternal suspends until RewardedLoadCallback resumes the continuation. handleKeyEvent shows
 * through showFullScreen, which fails while rewardedAd is null or the host is not an activity;
 * destroy clears the ad.
 */
package ads

import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import app.ads3.AdController
import app.ads3.AdEventHandler
import app.nativead.NativeAdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.suspendCancellableCoroutine
import pdfviewer.model.PdfItemInfo

// AdMob full-screen format: loaded by unit id (item.password), shown over an activity.
class RewardedAdAdapter : NativeAdLoader() {
    /**
     * Null until a loaded rewarded ad is kept here; showFullScreen reports NOT_READY while it is
     * null.
     */
    var rewardedAd: RewardedAd? = null

    /**
     * A handler that is not an AdController makes the cast throw; the load runs with the
     * application context.
     */
    override suspend fun loadInternal(activity: FragmentActivity, item: PdfItemInfo, loader: AdEventHandler): Any =
        suspendCancellableCoroutine { cont ->
            RewardedAd.load(activity.applicationContext, item.password, AdRequest.Builder().build(), RewardedLoadCallback(this, cont, loader as AdController))
        }

    override fun handleKeyEvent(view: KeyEvent.Callback?, controller: AdController) =
        showFullScreen(view, rewardedAd, controller) { ad, activity ->
            ad.setFullScreenContentCallback(FullScreenCallback(controller, activity, this))
            // The reward listener is empty, so earning the reward is not passed on here; only the
            // FullScreenCallback events reach the controller.
            ad.show(activity) { }
        }

    override fun destroy() {
        rewardedAd = null
    }
}
