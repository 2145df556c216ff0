/*
 * Groups text values for the config, each produced by StringDecoder.decode. The default
 * constructor fills every field that way, and the copy constructor takes each value from another
 * instance, field by field. Final fields can only be set in these constructors; the others can be
 * reassigned later by any holder of the object.
 */
package app.config2;

import strings.StringDecoder;

public final class ConfigStrings {
    public final String keyPrefix;
    public final String keySuffix;
    public final String tagName;
    public final String title;
    public final String message;
    public String buttonLabel;
    public String cancelLabel;
    public String confirmLabel;
    public final String errorText;
    public String promptText;
    public String hintText;
    public String fallbackText;
    /**
     * These ten fields get their value from their initialisers before any constructor body runs.
     * The default constructor keeps those values, and the copy constructor overwrites them.
     */
    public String appKey = StringDecoder.decode("");
    public String mediationKey = StringDecoder.decode("");
    public String featureKey = StringDecoder.decode("");
    public String placementKey = StringDecoder.decode("");
    public String privacyPolicyUrl = StringDecoder.decode("");
    public String termsOfServiceUrl = StringDecoder.decode("");
    public String contactEmail = StringDecoder.decode("");
    public String eventToken = StringDecoder.decode("");
    public String purchaseToken = StringDecoder.decode("");
    public String revenueToken = StringDecoder.decode("");

    public ConfigStrings() {
        keyPrefix = StringDecoder.decode("");
        keySuffix = StringDecoder.decode("");
        tagName = StringDecoder.decode("");
        title = StringDecoder.decode("");
        message = StringDecoder.decode("");
        buttonLabel = StringDecoder.decode("");
        cancelLabel = StringDecoder.decode("");
        confirmLabel = StringDecoder.decode("");
        errorText = StringDecoder.decode("");
        promptText = StringDecoder.decode("");
        hintText = StringDecoder.decode("");
        fallbackText = StringDecoder.decode("");
        footerText = StringDecoder.decode("");
    }

    /**
     * Strings are immutable, so copying references is enough: reassigning a non-final field on the
     * copy later leaves the source unchanged.
     */
    public ConfigStrings(ConfigStrings it) {
        keyPrefix = it.keyPrefix;
        keySuffix = it.keySuffix;
        tagName = it.tagName;
        title = it.title;
        message = it.message;
        buttonLabel = it.buttonLabel;
        cancelLabel = it.cancelLabel;
        confirmLabel = it.confirmLabel;
        errorText = it.errorText;
        promptText = it.promptText;
        hintText = it.hintText;
        fallbackText = it.fallbackText;
        footerText = it.footerText;
        appKey = it.appKey;
        mediationKey = it.mediationKey;
        featureKey = it.featureKey;
        placementKey = it.placementKey;
        privacyPolicyUrl = it.privacyPolicyUrl;
        termsOfServiceUrl = it.termsOfServiceUrl;
        contactEmail = it.contactEmail;
        eventToken = it.eventToken;
        purchaseToken = it.purchaseToken;
        revenueToken = it.revenueToken;
    }

    /**
     * Although declared after the constructors, it is still final, so both constructors must
     * assign it, as Java requires.
     */
    public final String footerText;
}
