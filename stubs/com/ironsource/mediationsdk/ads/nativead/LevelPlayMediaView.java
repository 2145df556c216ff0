// Stand-in for the ironSource LevelPlay SDK: no ad is ever served; loads end in onAdLoadFailed.
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LevelPlayMediaView extends FrameLayout {
    public LevelPlayMediaView(Context context) {
        super(context);
    }

    public LevelPlayMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelPlayMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
