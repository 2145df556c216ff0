package ads

import app.nativead.NativeAdLoader
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import listeners.AdEventListener
import strings.StringDecoder

// Reports the revenue of a paid ad event of the owner's ad unit ([kind]: 0 interstitial, 1 native, 2 app open, 3 rewarded).
class PaidListener(
    private val listener: AdEventListener,
    private val ad: Any?,
    private val owner: NativeAdLoader,
    private val kind: Int
) : OnPaidEventListener {
    override fun onPaidEvent(v: AdValue) {
        listener.trackRevenue(0, v.valueMicros, StringDecoder.decode(""), owner.config.password, owner.config.name)
    }
}
