// Stand-in for com.singular.sdk.Singular (Singular attribution SDK, not served): keeps its config, sends nothing.
package com.singular.sdk;

import android.content.Context;

public final class Singular {
    private static SingularConfig config;

    private Singular() {
    }

    public static boolean init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        return true;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static void adRevenue(SingularAdData data) {
    }
}
