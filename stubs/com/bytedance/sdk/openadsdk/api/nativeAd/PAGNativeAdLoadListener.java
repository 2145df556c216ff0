// Stand-in for the Pangle (PAG) ads SDK: no ad is ever served; loads end in onError.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onAdLoaded(PAGNativeAd ad);

    void onError(int code, String message);
}
