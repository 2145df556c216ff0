/*
 * Loads an AdMob app-open ad for the unit id in item.password and shows it over an activity.
 * loadInternal stays suspended until AppOpenLoadCallback resumes the continuation. handleKeyEvent
 * goes through showFullScreen, which fails the show while appOpenAd is null, and destroy drops the
 * ad, so a new load is needed before the next show.
 */
package ads

import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import app.ads3.AdController
import app.ads3.AdEventHandler
import app.nativead.NativeAdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine
import pdfviewer.model.PdfItemInfo

// AdMob full-screen format: loaded by unit id (item.password), shown over an activity.
class AppOpenAdAdapter : NativeAdLoader() {
    /**
     * Null until a loaded ad is stored here; while it stays null, showFullScreen reports
     * NOT_READY.
     */
    var appOpenAd: AppOpenAd? = null

    /**
     * The handler must be an AdController or the cast throws; loading needs only the application
     * context, while showing later needs the activity itself.
     */
    override suspend fun loadInternal(activity: FragmentActivity, item: PdfItemInfo, loader: AdEventHandler): Any =
        suspendCancellableCoroutine { cont ->
            AppOpenAd.load(activity.applicationContext, item.password, AdRequest.Builder().build(), AppOpenLoadCallback(this, cont, loader as AdController))
        }

    override fun handleKeyEvent(view: KeyEvent.Callback?, controller: AdController) =
        showFullScreen(view, appOpenAd, controller) { ad, activity ->
            ad.setFullScreenContentCallback(FullScreenCallback(controller, activity, this))
            // The callback is attached before show so that the impression, click, close and show
            // failure of this show all reach the controller.
            ad.show(activity)
        }

    override fun destroy() {
        appOpenAd = null
    }
}
