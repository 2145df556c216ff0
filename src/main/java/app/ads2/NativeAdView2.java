/*
 * Native ad view that adds slots for a container, title, body, call-to-action, media and icon;
 * they start null and no code here sets them.
 */
package app.ads2;

import addata.NativeAdData;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.nativead.NativeAdViewBuilder;

public final class NativeAdView2 extends NativeAdViewBuilder {
    public FrameLayout adContainer;
    public androidx.appcompat.widget.AppCompatTextView titleView;
    public androidx.appcompat.widget.AppCompatTextView bodyView;
    public androidx.appcompat.widget.AppCompatTextView ctaView;
    public FrameLayout mediaContainer;
    public FrameLayout iconContainer;

    protected NativeAdView2() {
        // The no-argument form hands a null context, type 0 and null data to the base builder.
        super(null, 0, null);
    }

    public NativeAdView2(Context context, int adType, NativeAdData nativeAdData) {
        super(context, adType, nativeAdData);
    }
}
