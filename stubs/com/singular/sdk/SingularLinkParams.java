// Stand-in for com.singular.sdk.SingularLinkParams (Singular attribution SDK, not served).
package com.singular.sdk;

import java.util.HashMap;

/**
 * Holds a resolved link's deeplink, passthrough, deferred flag and URL parameters, returned as
 * given.
 */
public class SingularLinkParams {
    private final String deeplink;
    private final String passthrough;
    private final boolean isDeferred;
    private final HashMap<String, String> urlParameters;

    public SingularLinkParams(String deeplink, String passthrough, boolean isDeferred, HashMap<String, String> urlParameters) {
        this.deeplink = deeplink;
        this.passthrough = passthrough;
        this.isDeferred = isDeferred;
        this.urlParameters = urlParameters;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getPassthrough() {
        return passthrough;
    }

    public boolean isDeferred() {
        return isDeferred;
    }

    public HashMap<String, String> getUrlParameters() {
        return urlParameters;
    }
}
