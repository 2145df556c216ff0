// Stand-in for the Google Mobile Ads SDK: no ad is ever served; loads end in their failure callback.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts a stand-in failure on the main thread, as the SDK calls back there. */
public final class Failures {
    private Failures() {}

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static LoadAdError noFill() {
        return LoadAdError.noFill();
    }
}
