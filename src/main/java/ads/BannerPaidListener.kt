package ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import strings.StringDecoder

// Reports the revenue of a paid event of the banner's ad unit.
class BannerPaidListener(private val owner: BannerAdListener, private val adapter: BannerAdAdapter) : OnPaidEventListener {
    override fun onPaidEvent(v: AdValue) {
        owner.listener.trackRevenue(0, v.valueMicros, StringDecoder.decode(""), adapter.config.password, adapter.config.name)
    }
}
