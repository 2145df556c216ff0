/*
 * Acts as one queued callback for VungleInitializer. onAdFailed passes the error to onFailure on
 * the object the adapter supplies. loadAd hands the adapter a new j2_2 built for this placement,
 * registers the adapter as its listener, sets a user id when one is present and then calls
 * load(null).
 */
package vungle.mediation

import android.content.Context
import android.text.TextUtils
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.j2_2

/**
 * 广告加载请求封装类
 */
class VungleLoadRequest(
    private val adapter: VungleMediationAdapter,
    private val context: Context,
    private val placementId: String
) : InitCallback {
    override fun onAdFailed(error: AdError) {
        error.toString()
        VungleMediationAdapter.b(adapter).onFailure(error)
    }

    override fun loadAd() {
        VungleMediationAdapter.f(
            adapter,
            j2_2(context, placementId, VungleMediationAdapter.a(adapter))
        )
        VungleMediationAdapter.c(adapter).setAdListener(adapter)
        // An empty or null user id is skipped, so setUserId runs only with real text.
        if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
            VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
        }
        VungleMediationAdapter.c(adapter).load(null)
    }
}
