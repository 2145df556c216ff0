package launcher

import ads.ShowAdCallback
import android.app.Activity
import android.content.Intent
import app.nativead.NativeAdViewBuilder
import app.queue.QueueHolder
import com.pelvivik.scanner.ad.interstitial.NativeInterstitialActivity

// Shows a native ad full screen: queues its view and callback for NativeInterstitialActivity.
object InterstitialLauncher {
    @JvmStatic
    fun start(activity: Activity, view: NativeAdViewBuilder, callback: ShowAdCallback) {
        val holder = QueueHolder.instance
        holder.queue.clear()
        holder.queue.put(view)
        holder.callback = callback
        activity.startActivity(Intent(activity, NativeInterstitialActivity::class.java))
    }
}
