// Stand-in for the ironSource LevelPlay SDK: no ad is ever served; loads end in onAdLoadFailed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;

    private static IronSourceError noFill() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Does nothing, unlike ironSource, which starts its SDK here.
     */
    public static void init(Context context, String appKey) {}

    public static void setAdaptersDebug(boolean enabled) {}

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * Always answers onAdLoadFailed with no-fill on the main thread, as loadInterstitial does.
     */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        LevelPlayBannerListener listener = banner.getLevelPlayBannerListener();
        if (listener != null) post(() -> listener.onAdLoadFailed(noFill()));
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {}

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void removeInterstitialListener() { interstitialListener = null; }

    public static boolean isInterstitialReady() { return false; }

    public static void loadInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null) post(() -> listener.onAdLoadFailed(noFill()));
    }

    /**
     * Always fails, since no interstitial is ever loaded.
     */
    public static void showInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null) post(() -> listener.onAdShowFailed(noFill(), new com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo()));
    }
}
