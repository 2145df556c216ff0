// Stand-in for Google's User Messaging Platform (consent): consent is resolved (not required), forms close at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // Succeeds within this call, while the real update calls back later.
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() { return CONSENT_STATUS_NOT_REQUIRED; }

        @Override
        public boolean canRequestAds() { return true; }

        @Override
        public boolean isConsentFormAvailable() { return false; }
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFORMATION; }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Reports no error at once and shows no form.
        listener.onConsentFormDismissed(null);
    }
}
