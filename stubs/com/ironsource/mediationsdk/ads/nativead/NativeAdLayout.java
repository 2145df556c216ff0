// Stand-in for the ironSource LevelPlay SDK: no ad is ever served; loads end in onAdLoadFailed.
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }

    public void setTitleView(View view) {}

    public void setBodyView(View view) {}

    public void setAdvertiserView(View view) {}

    public void setIconView(View view) {}

    public void setCallToActionView(View view) {}

    public void setMediaView(LevelPlayMediaView view) {}

    public void registerNativeAdViews(LevelPlayNativeAd ad) {}
}
