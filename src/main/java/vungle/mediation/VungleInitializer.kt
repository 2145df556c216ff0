/*
 * Starts the Vungle ad SDK once and passes the outcome to every callback queued while it ran.
 * initialize loads right away when the SDK is ready and queues the caller while a start is in
 * flight. Otherwise it applies the AdMob child-directed tag and starts the SDK with this object as
 * listener. onSuccess and onError empty the queue and clear the flag, so a later call can start
 * again.
 */
package vungle.mediation

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.vungle.ads.VungleAds
import com.vungle.ads.l3_2
import com.vungle.ads.t0_2
import com.vungle.ads.x3_2
import com.vungle.ads.y3_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Vungle 广告SDK初始化器
 */
object VungleInitializer : t0_2 {
    private val pendingCallbacks = mutableListOf<InitCallback>()
    private val initializing = AtomicBoolean(false)

    init {
        val wrapperVersion = "7.4.3.1".replace('.', '_')
        l3_2.setIntegrationName(VungleAds.WrapperFramework.admob, wrapperVersion)
    }

    fun initialize(appId: String, context: Context, callback: InitCallback) {
        if (l3_2.isInitialized()) {
            callback.loadAd()
            return
        }

        // getAndSet returns the previous value, so only the first caller gets past this check and
        // starts the SDK.
        if (initializing.getAndSet(true)) {
            pendingCallbacks.add(callback)
            return
        }
        val coppaStatus = MobileAds.getRequestConfiguration().tagForChildDirectedTreatment
        applyCoppa(coppaStatus)
        l3_2.init(context, appId, this)
        pendingCallbacks.add(callback)
    }

    @JvmStatic
    fun applyCoppa(coppaStatus: Int) {
        // An unspecified tag matches neither branch and leaves the COPPA setting unchanged.
        when (coppaStatus) {
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE -> y3_2.setCOPPAStatus(true)
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE -> y3_2.setCOPPAStatus(false)
        }
    }

    override fun onSuccess() {
        for (callback in pendingCallbacks) {
            callback.loadAd()
        }
        pendingCallbacks.clear()
        initializing.set(false)
    }

    override fun onError(error: x3_2) {
        val adError = VungleMediationAdapter.getAdError(error)
        for (callback in pendingCallbacks) {
            callback.onAdFailed(adError)
        }
        pendingCallbacks.clear()
        initializing.set(false)
    }
}
