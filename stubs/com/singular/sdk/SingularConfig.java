// Stand-in for com.singular.sdk.SingularConfig (Singular attribution SDK, not served).
package com.singular.sdk;

import android.content.Intent;

/**
 * Values are only stored: Singular here never reads them, so linkHandler is never called.
 */
public class SingularConfig {
    final String apiKey;
    final String secret;
    long sessionTimeoutSec = -1L;
    boolean loggingEnabled;
    int logLevel = 6;
    Intent linkIntent;
    SingularLinkHandler linkHandler;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withSessionTimeoutInSec(long timeout) {
        this.sessionTimeoutSec = timeout;
        return this;
    }

    public SingularConfig withLoggingEnabled() {
        this.loggingEnabled = true;
        return this;
    }

    public SingularConfig withLogLevel(int level) {
        this.logLevel = level;
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        this.linkIntent = intent;
        this.linkHandler = handler;
        return this;
    }
}
