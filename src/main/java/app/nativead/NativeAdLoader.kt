package app.nativead

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.g0_2
import app.ads.AdNetwork
import app.ads2.NativeAdView2
import app.ads3.AdController
import app.ads3.AdStatus
import app.logging.EventLog
import app.prefs.StoredValue
import strings.StringDecoder
import app.tracking.AdType
import app.ui.ObservableState
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.ironsource.mediationsdk.b0_2
import pdfviewer.model.PdfItemInfo

abstract class NativeAdLoader {
    @JvmField
    var loaded = false

    @JvmField
    var showTime = 0L

    @JvmField
    var timestamp = 0L

    lateinit var config: PdfItemInfo

    @JvmField
    var requestId = ""

    suspend fun show(activity: g0_2, config: PdfItemInfo, status: AdStatus): Any? {
        this.timestamp = System.currentTimeMillis()
        this.requestId = config.password + this.timestamp
        this.config = config
        val adController = status as AdController
        StringDecoder.decode("")
        StringDecoder.decode("")
        val src = StringDecoder.decode("")
        val value = adController.adConfig?.value ?: ""

        val format = String.format(src, value)

        val counter = StoredValue(format, 0)
        counter.write((counter.read() as Number).toInt() + 1)

        val params = linkedMapOf(StringDecoder.decode("") to adController.adConfig?.value)
        EventLog.logEvent(adController.adKey, AdType.NATIVE, params, params, null, 36)

        val p = String.format(StringDecoder.decode(""), adController.key)

        val lastShow = ObservableState(p, 0L)
        val currentTimeMillis = System.currentTimeMillis()

        lastShow.putPreference(currentTimeMillis)
        val listener = adController.listener
        if (listener != null) {
            listener.onShow()
        }
        val obj = showAd(activity, config, status)

        return obj
    }

    abstract fun pause()

    abstract suspend fun showAd(activity: g0_2, config: PdfItemInfo, status: AdStatus): Any?

    abstract fun bind(view: KeyEvent.Callback, controller: AdController)

    companion object {
        @JvmStatic
        fun createBuilder(loader: NativeAdLoader, entry: AdNetwork, ad: PAGNativeAd?, status: AdController): NativeAdViewBuilder? {
            val removeEntry = b0_2(1)
            var nativeAdViewBuilder: NativeAdViewBuilder? = null
            if (ad != null) {
                removeEntry.invoke()
                val nativeAdView2 = NativeAdView2(entry, loader.config.pageCount, ad)
                val factory = status.viewFactory
                if (factory != null) {
                    nativeAdViewBuilder = factory.create(nativeAdView2)
                }
                if (nativeAdViewBuilder != null) {
                    nativeAdViewBuilder.adInfo = status
                }
            }
            return nativeAdViewBuilder
        }

        @JvmStatic
        fun attachView(container: ViewGroup, ads2: View) {
            if (ads2.parent is ViewGroup) {
                val parent = ads2.parent

                (parent as ViewGroup).removeView(ads2)
            }
            container.removeAllViews()
            container.addView(ads2)
        }
    }
}
