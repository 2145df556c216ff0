package vungle.mediation

import com.google.android.gms.ads.AdError

// Waits for the Vungle SDK start: then loads, or fails with the start error.
interface InitCallback {
    fun loadAd()

    fun onAdFailed(error: AdError)
}
