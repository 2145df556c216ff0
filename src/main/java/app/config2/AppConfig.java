/*
 * Holds app settings as public mutable fields. The default constructor sets every string field to
 * empty, turns on auto-update, sets a 10-minute cache duration and builds a fresh ConfigStrings.
 * The copy constructor takes each field from another config.
 */
package app.config2;

import java.util.concurrent.TimeUnit;

public final class AppConfig {
    public String appId;
    public String appName;
    public String versionName;
    public String buildCode;
    public String email;
    public String privacyPolicyUrl;
    public String shareUrl;
    public String rateUrl;
    public String contactUrl;
    public boolean autoUpdate;
    public String faqUrl;
    public String termsUrl;
    public ConfigStrings keys;
    public long cacheDurationMillis;
    public String languageCode;
    public String region;
    public String channel;
    public String source;
    public boolean enabled;
    /**
     * Starts as an empty map; the copy constructor replaces it with the source's own map object.
     */
    public java.util.Map<String, String> remoteDefaults = new java.util.HashMap<>();
    public String singularApiKey = "";
    public String singularSecret = "";
    public String adjustAppToken = "";
    public boolean isDebugMode;
    public long startDelayMillis;

    public AppConfig() {
        appId = "";
        appName = "";
        versionName = "";
        buildCode = "";
        email = "";
        privacyPolicyUrl = "";
        shareUrl = "";
        rateUrl = "";
        contactUrl = "";
        autoUpdate = true;
        faqUrl = "";
        termsUrl = "";
        // keys is a copy of a freshly built ConfigStrings, so it holds default values but is a
        // separate object.
        ConfigStrings configStrings = new ConfigStrings();
        keys = new ConfigStrings(configStrings);
        // 10 minutes gives 600000 milliseconds.
        cacheDurationMillis = TimeUnit.MINUTES.toMillis(10L);
        languageCode = "";
        region = "";
        channel = "";
        source = "";
    }

    public AppConfig(AppConfig it) {
        appId = it.appId;
        appName = it.appName;
        versionName = it.versionName;
        buildCode = it.buildCode;
        email = it.email;

        privacyPolicyUrl = it.privacyPolicyUrl;
        enabled = it.enabled;
        autoUpdate = it.autoUpdate;
        cacheDurationMillis = it.cacheDurationMillis;
        shareUrl = it.shareUrl;
        rateUrl = it.rateUrl;
        // The copy shares the same ConfigStrings object with the source, so changing a non-final
        // field of keys through one config shows in the other.
        keys = it.keys;

        contactUrl = it.contactUrl;
        faqUrl = it.faqUrl;
        termsUrl = it.termsUrl;

        languageCode = it.languageCode;
        region = it.region;
        channel = it.channel;
        source = it.source;
        // The map object is likewise shared, not copied.
        remoteDefaults = it.remoteDefaults;
        singularApiKey = it.singularApiKey;
        singularSecret = it.singularSecret;
        adjustAppToken = it.adjustAppToken;
        isDebugMode = it.isDebugMode;
        startDelayMillis = it.startDelayMillis;
    }
}
