// Stand-in for the Meta Audience Network SDK: only the test settings the app sets.
package com.facebook.ads;

public class AdSettings {
    private static boolean testMode;
    private static boolean debugBuild;

    public static void setTestMode(boolean enabled) { testMode = enabled; }

    public static boolean isTestMode() { return testMode; }

    public static void setDebugBuild(boolean enabled) { debugBuild = enabled; }
}
