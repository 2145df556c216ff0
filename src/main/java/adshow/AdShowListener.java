package adshow;

import addata.NativeAdData;

import app.nativead.NativeAdViewBuilder;

/** Callback of an ad show; screens go on in {@link #onAdClosed} or {@link #onAdShowFailed}. */
public interface AdShowListener {
    default void onAdRequested() {}

    default NativeAdViewBuilder createAdView(NativeAdData nativeAdData) {
        return null;
    }

    default void onAdShown(boolean flag, String label) {}

    default void onAdClosed() {}

    default void onAdShowFailed(int code, String message) {}
}
