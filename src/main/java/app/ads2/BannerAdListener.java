/*
 * Adapts ad show events for a banner, passing each callback on to the wrapped listener. A shown ad
 * is first logged through AdLoader2 under the placement with code 2. Ad views are built as
 * NativeAdView2 from the stored context and ad type.
 */
package app.ads2;

import addata.NativeAdData;

import adshow.AdShowListener;

import android.content.Context;

import app.nativead.NativeAdViewBuilder;


import java.util.LinkedHashMap;

public final class BannerAdListener implements AdShowListener {
    public final Context context;
    public final int adType;
    public final AdLoader2 logger;
    public final String placement;
    public final LinkedHashMap params;
    public final AdShowListener delegate;

    public BannerAdListener(Context context, int i, AdLoader2 adLoader2, String str, LinkedHashMap linkedHashMap, AdShowListener listener) {
        this.context = context;
        this.adType = i;
        this.logger = adLoader2;
        this.placement = str;
        this.params = linkedHashMap;
        this.delegate = listener;
    }

    @Override
    public final void onAdRequested() {
        this.delegate.onAdRequested();
    }

    @Override
    public final NativeAdViewBuilder createAdView(NativeAdData nativeAdData) {
        // A new view is built on every call; nothing is cached.
        return new NativeAdView2(this.context, this.adType, nativeAdData);
    }

    @Override
    public final void onAdShown(boolean flag, String str) {
        // Logging comes before forwarding, so it happens even if the delegate throws.
        this.logger.reportEvent(this.placement, 2, this.params);
        this.delegate.onAdShown(flag, str);
    }

    @Override
    public final void onAdClosed() {
        this.delegate.onAdClosed();
    }

    @Override
    public final void onAdShowFailed(int i, String str) {
        this.delegate.onAdShowFailed(i, str);
    }
}
