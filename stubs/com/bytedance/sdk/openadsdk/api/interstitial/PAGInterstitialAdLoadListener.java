// Stand-in for the Pangle (PAG) ads SDK: no ad is ever served; loads end in onError.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(PAGInterstitialAd ad);

    void onError(int code, String message);
}
