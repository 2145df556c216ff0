// Stand-in for the ironSource LevelPlay SDK: no ad is ever served; loads end in onAdLoadFailed.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayNativeAdListener {
    void onAdLoaded(LevelPlayNativeAd ad, AdInfo info);

    void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);

    void onAdClicked(LevelPlayNativeAd ad, AdInfo info);

    void onAdImpression(LevelPlayNativeAd ad, AdInfo info);
}
