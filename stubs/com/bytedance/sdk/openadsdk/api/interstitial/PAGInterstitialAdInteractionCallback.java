// Stand-in for the Pangle (PAG) ads SDK: no ad is ever served; loads end in onError.
package com.bytedance.sdk.openadsdk.api.interstitial;

public abstract class PAGInterstitialAdInteractionCallback {
    public void onAdShowed() {}

    public void onAdClicked() {}

    public void onAdDismissed() {}

    public void onAdShowFailed(int code, String message) {}
}
