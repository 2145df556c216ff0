// Stand-in for the ironSource LevelPlay SDK: no ad is ever served; loads end in onAdLoadFailed.
package com.ironsource.mediationsdk.ads.nativead;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd implements NativeAdDataInterface {
    private final LevelPlayNativeAdListener listener;

    LevelPlayNativeAd(LevelPlayNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers onAdLoadFailed with no-fill on the main thread, so the getters below only
     * ever give null.
     */
    public void loadAd() {
        LevelPlayNativeAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                l.onAdLoadFailed(this, new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show")));
        }
    }

    public void destroyAd() {}

    @Override
    public String getTitle() { return null; }

    @Override
    public String getBody() { return null; }

    @Override
    public String getAdvertiser() { return null; }

    @Override
    public String getCallToAction() { return null; }

    @Override
    public Image getIcon() { return null; }

    public static class Builder {
        private LevelPlayNativeAdListener listener;

        public Builder withListener(LevelPlayNativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The placement name is dropped.
         */
        public Builder withPlacementName(String placementName) { return this; }

        public LevelPlayNativeAd build() { return new LevelPlayNativeAd(listener); }
    }
}
