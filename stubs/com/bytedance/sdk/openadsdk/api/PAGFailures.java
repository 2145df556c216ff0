// Stand-in for the Pangle (PAG) ads SDK: no ad is ever served; loads end in onError.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

/** Posts a stand-in failure on the main thread, where the SDK calls back. */
public final class PAGFailures {
    public static final int NO_FILL = 20001;

    private PAGFailures() {}

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
