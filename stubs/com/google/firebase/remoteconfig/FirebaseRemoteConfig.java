// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served):
// never fetches; every lookup answers the defaults it was given.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        // Nothing is fetched, so nothing new is activated.
        return Tasks.forResult(false);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                defaults.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        // Stored but never read, unlike Firebase, where these settings throttle and time out
        // fetches.
        this.settings = configSettings;
        return Tasks.forResult(null);
    }

    /**
     * Answers only the defaults from setDefaultsAsync, unlike Firebase, which first returns an
     * activated fetched value.
     */
    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
