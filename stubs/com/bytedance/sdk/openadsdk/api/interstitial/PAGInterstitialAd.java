// Stand-in for the Pangle (PAG) ads SDK: no ad is ever served; loads end in onError.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGFailures;

public abstract class PAGInterstitialAd {
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGFailures.post(() -> listener.onError(PAGFailures.NO_FILL, "no fill"));
    }

    public abstract void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback);

    public abstract void show(Activity activity);
}
