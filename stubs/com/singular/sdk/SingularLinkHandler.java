// Stand-in for com.singular.sdk.SingularLinkHandler (Singular attribution SDK, not served).
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
